import java.util.Map;
import java.util.TreeMap;

/**
 * Shéma général d'une urgence.
 */
public class Urgence {

    /**
     * Keyed by name; a TreeMap keeps the names sorted.
     */
    public Map<String, Emplacement> emplacements = new TreeMap<String, Emplacement>();
    /**
     * Both durations are in seconds and default to 30.
     */
    public double dureeChargement=30; /** en secondes, facultatif, ne pas l'inclure dans la fonction évaluation */
    public double dureeDechargement=30;/** en secondes, facultatif, ne pas l'inclure dans la fonction évaluation*/
}
