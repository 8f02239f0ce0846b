/**
 * Version 1 de l'heuristique.
 * 
 * Cette heuristique additionne la distance qu'il reste à parcourir pour
 * amener chaque patient à destination.
 *
 * On suppose que le temps pour aller d'un point à un autre de l'urgence est
 * proportionnel à la distance en ligne droite entre ces points.
 */
public class HeuristiqueV1 extends Heuristique {

    HeuristiqueV1(Urgence monde)
    {
        super(monde);
    }
    
    /**
     * Sums straight-line distances; a patient at (0,0) bound for (3,4) adds 5. The ambulance's
     * trip to a patient and loading times are not counted.
     */
    @Override
    public double estimerCoutRestant(Etat etat, But but) {        
        // On combine toutes les distance (à vol d'oiseau, simple à calculer)
        // Pour chercher pour n'importe quel état quelle est la solution la
        // plus "prometteuse".
        
        // Le nombre de patients
        int nbPatients = etat.emplacementsPatients.length;

        // On garde la somme pour les temps de déplacement de chaque patient.
        double sommeDuree = 0;

        // Pour chaque patient
        for (int i = 0; i < nbPatients; i++) {
            
            // Ne pas examiner les patients qui n'ont pas de but associé.
            if (but.destinationsPatients[i] == null) {
                // Patients without a destination add nothing.
                continue;
            }
            
            // ... ou bien ceux qui ont déjà été déplacés.
            if (etat.emplacementsPatients[i] == but.destinationsPatients[i]) {
                continue;
            }
            
            double t = 0;
            
            // On part de l'emplacement du patient.
            Emplacement courant = etat.emplacementsPatients[i];
            // A patient with no location is taken to be in the ambulance, so emplacementAmbulance
            // must then be non-null.
            if (courant == null) {
                // On suppose que si le patient n'a pas d'emplacement associé,
                // c'est qu'il est encore dans l'ambulance.
                courant = etat.emplacementAmbulance;
            }
            
            // On additionne la distance à vol d'oiseau entre l'emplacement
            // courant et l'emplacement de destination.
            sommeDuree += courant.positionGeographique.distance(
                    but.destinationsPatients[i].positionGeographique);
        }
        return sommeDuree;
    }
}
