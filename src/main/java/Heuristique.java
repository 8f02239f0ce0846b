/**
 * Estime une valeur qui correspond à la distance qu'il reste entre un état
 * et le but.
 * L'estimé doit toujours être inférieur au coût réel.
 */
public class Heuristique {
    protected Urgence urgence;

    public Heuristique(Urgence urgence) {
        this.urgence = urgence;
    }

    /**
     * Returns 0, which never exceeds the real cost; A* then orders states by g alone.
     */
    public double estimerCoutRestant(Etat etat, But but) {
        return 0;
    }
}
