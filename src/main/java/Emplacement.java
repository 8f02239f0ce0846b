/*
 * Models a named place with a 2D position, a type code and its outgoing routes. Each instance
 * takes a unique id from a static counter, and that id alone sets the ordering.
 */
import java.awt.geom.Point2D;
import java.util.ArrayList;

public class Emplacement implements Comparable<Emplacement> {

    protected Point2D positionGeographique;/** coordonnees geographiques*/
    protected String nom;
    protected String type;/** A, U, H ou vide*/
    protected ArrayList<Route> routes;/** Routes partant de cet Emplacement*/

    protected int id;
    protected static int nextId;

    public Emplacement(String nom, double x, double y, String type) {
        this.nom=nom;
        this.type=type;
        this.positionGeographique=new Point2D.Double(x, y);
        this.routes=new ArrayList<Route>();
        this.id = nextId++;
    }

    @Override
    public int compareTo(Emplacement o) {
        // Orders places by creation, so ids 3 and 5 give -2.
        return id - o.id;
    }

    public String toString() {
        return nom;
    }
}
