/*
 * A search state that holds where the ambulance is and where each patient is, with null meaning
 * the patient is on board. genererSuccesseurs turns a state into the states one action away, each
 * paired with its action text and cost. compareTo orders states by that situation alone, so two
 * states reached by different paths compare equal. The parent, action and g, h, f fields are not
 * set here and are left for the search to fill.
 */
import java.util.ArrayList;
import java.util.List;

/**
 * Représente un état du monde: l'emplacement de l'ambulance et celui de
 * chaque patient.
 */
public class Etat implements Comparable<Etat> {

    /** L'urgence où se trouve l'état (pour les durées de chargement) */
    protected Urgence urgence;
    /** Emplacement de l'ambulance */
    protected Emplacement emplacementAmbulance;
    /** Emplacement de chaque patient; null si le patient est dans l'ambulance */
    protected Emplacement[] emplacementsPatients;

    /** Etat précédent et action qui en mène à cet état */
    protected Etat parent;
    protected String actionFromParent;
    /** Coût depuis l'état initial, estimé restant et leur somme */
    protected double g, h, f;

    public Etat(Urgence urgence, Emplacement emplacementAmbulance, Emplacement[] emplacementsPatients) {
        this.urgence = urgence;
        this.emplacementAmbulance = emplacementAmbulance;
        this.emplacementsPatients = emplacementsPatients;
    }

    /**
     * Génère les états atteignables en une action: aller par une route,
     * charger un patient présent ou décharger un patient de l'ambulance.
     */
    public List<Successeur> genererSuccesseurs() {
        List<Successeur> successeurs = new ArrayList<Successeur>();
        for (Route route : emplacementAmbulance.routes) {
            // Each successor gets its own copy of the patient array, so changing a successor never
            // touches this state. A drive leaves every patient where it is and costs the
            // straight-line distance between the two positions.
            successeurs.add(successeur(new Etat(urgence, route.destination, emplacementsPatients.clone()),
                    "Aller(" + route.destination.nom + ")",
                    emplacementAmbulance.positionGeographique.distance(route.destination.positionGeographique)));
        }
        // A patient standing where the ambulance is can be loaded, and a patient on board (null)
        // can be unloaded; a patient anywhere else gives no action. Example: with the ambulance at
        // H and patients {H, null}, this gives Charger(0) and Decharger(1).
        for (int i = 0; i < emplacementsPatients.length; i++) {
            // A fresh copy for each patient, so every successor differs from this state in exactly
            // one slot.
            Emplacement[] patients = emplacementsPatients.clone();
            if (patients[i] == emplacementAmbulance) {
                patients[i] = null;
                successeurs.add(successeur(new Etat(urgence, emplacementAmbulance, patients),
                        "Charger(" + i + ")", urgence.dureeChargement));
            } else if (patients[i] == null) {
                patients[i] = emplacementAmbulance;
                successeurs.add(successeur(new Etat(urgence, emplacementAmbulance, patients),
                        "Decharger(" + i + ")", urgence.dureeDechargement));
            }
        }
        return successeurs;
    }

    private static Successeur successeur(Etat etat, String action, double cout) {
        Successeur s = new Successeur();
        s.etat = etat;
        s.action = action;
        s.cout = cout;
        return s;
    }

    /**
     * Ordre total sur la situation seule (ambulance, puis chaque patient,
     * null avant tout emplacement); g, h, f et parent n'y entrent pas.
     */
    @Override
    public int compareTo(Etat o) {
        int c = emplacementAmbulance.compareTo(o.emplacementAmbulance);
        // Both states must have the same number of patients. The loop stops at the first slot that
        // differs, and two slots holding the same reference compare equal without calling
        // compareTo.
        for (int i = 0; c == 0 && i < emplacementsPatients.length; i++) {
            Emplacement p = emplacementsPatients[i], q = o.emplacementsPatients[i];
            c = p == q ? 0 : p == null ? -1 : q == null ? 1 : p.compareTo(q);
        }
        return c;
    }
}
