/**
 * Holds a directed link from an origine Emplacement to a destination Emplacement, nothing else.
 */
public class Route {
	
    protected Emplacement origine;/** Emplacement de depart*/
    protected Emplacement destination;/** Emplacement d'arrivée*/

    public Route(Emplacement origine, Emplacement destination) {
        this.origine = origine;
        this.destination = destination;
    }

}
