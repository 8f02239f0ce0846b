/**
 * Représente le but à atteindre.
 */
public class But {

    /**
     * Tableaux des destinations des patients (même indice que le tableau
     * emplacementsPatients).
     */
    protected Emplacement[] destinationsPatients;

    /**
     * Indique si un état est une solution au problème.
     * @param etat L'état à vérifier.
     * @return Vrai si l'état est une solution au problème, faux sinon.
     */
    public boolean butEstStatisfait(Etat etat) {
        // Parcourt le tableaux des emplacements des patients jusqu'à détecter
        // une différence.
        for (int i = 0; i < destinationsPatients.length; i++) {
            // Compares references, so every index of destinationsPatients must hold the very same
            // Emplacement, null included.
            if (etat.emplacementsPatients[i] != destinationsPatients[i]) {
                return false;
            }
        }
        return true;
    }
}
