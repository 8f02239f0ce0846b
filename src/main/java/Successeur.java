/**
 * Contient une action, son état résultant et son coût.
 */
public class Successeur {

    /** Etat successeur */
    protected Etat etat;
    /** L'action qui permet de passer à cet état */
    protected String action;
    /** Le coût associé à cette action */
    protected double cout;
}
