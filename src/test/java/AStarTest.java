/*
 * Tests the planner on small maps built by helpers: lieu registers a named location in the shared
 * Urgence, route adds a one-way road, and but builds a goal from per-patient destinations. The
 * tests check that both heuristics find the cheapest multiset of actions, and that the plan is
 * empty when the goal is already met or cannot be reached. They also check that a cheaper path
 * found later replaces one already open, and they cover goal checks and the V1 estimate directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AStarTest {

    private final Urgence urgence = new Urgence();

    private Emplacement lieu(String nom, double x, double y) {
        Emplacement e = new Emplacement(nom, x, y, "");
        urgence.emplacements.put(nom, e);
        return e;
    }

    private static void route(Emplacement origine, Emplacement destination) {
        origine.routes.add(new Route(origine, destination));
    }

    private static But but(Emplacement... destinations) {
        But but = new But();
        but.destinationsPatients = destinations;
        return but;
    }

    /** H - B - C dans les deux sens; les patients en B et C vont en H. */
    private List<String> planDeuxPatients(boolean v1) {
        // H to B and B to C are each 5 apart, since (3,4) and (6,8) are multiples of a 3-4-5
        // triangle.
        Emplacement h = lieu("H", 0, 0), b = lieu("B", 3, 4), c = lieu("C", 6, 8);
        route(h, b); route(b, h); route(b, c); route(c, b);
        Heuristique heuristique = v1 ? new HeuristiqueV1(urgence) : new Heuristique(urgence);
        List<String> plan = new ArrayList<String>(AStar.genererPlan(
                new Etat(urgence, h, new Emplacement[] { b, c }), but(h, h), heuristique));
        // 20 de route et 4 x 30 s: seul ce multiensemble d'actions coûte 140.
        Collections.sort(plan);
        return plan;
    }

    /**
     * The four drives H→B, B→C, C→B, B→H cost 5 each, giving the 20 of road.
     */
    private static final List<String> MOINS_CHER = Arrays.asList("Aller(B)", "Aller(B)", "Aller(C)", "Aller(H)",
            "Charger(0)", "Charger(1)", "Decharger(0)", "Decharger(1)");

    @Test
    public void planLeMoinsCherAvecHeuristique() {
        assertEquals(MOINS_CHER, planDeuxPatients(false));
    }

    @Test
    public void planLeMoinsCherAvecHeuristiqueV1() {
        assertEquals(MOINS_CHER, planDeuxPatients(true));
    }

    @Test
    public void planVideQuandLeButEstAtteintOuHorsDePortee() {
        Emplacement h = lieu("H", 0, 0), b = lieu("B", 3, 4);
        route(h, b); // sens unique: on ne revient pas de B
        Heuristique heuristique = new Heuristique(urgence);
        // The patient is already at H, so the goal holds at the start and the plan is empty.
        assertTrue(AStar.genererPlan(new Etat(urgence, h, new Emplacement[] { h }), but(h), heuristique).isEmpty());
        // The patient waits at B, but no road leads back from B, so the goal cannot be reached and
        // the plan is again empty.
        assertTrue(AStar.genererPlan(new Etat(urgence, h, new Emplacement[] { b }), but(h), heuristique).isEmpty());
    }

    @Test
    public void unCheminMoinsCherRemplaceLEtatDejaOuvert() {
        // G est créé avant E, donc développé d'abord à f égal: D est d'abord atteint par G (12), puis par E (10).
        Emplacement h = lieu("H", 0, 0), g = lieu("G", 0, -1), e = lieu("E", 0, 1), d = lieu("D", 0, 10);
        route(h, g); route(g, d); route(h, e); route(e, d);
        assertEquals(Arrays.asList("Charger(0)", "Aller(E)", "Aller(D)", "Decharger(0)"),
                AStar.genererPlan(new Etat(urgence, h, new Emplacement[] { h }), but(d), new Heuristique(urgence)));
    }

    @Test
    public void butEtHeuristiqueV1() {
        Emplacement h = lieu("H", 0, 0), b = lieu("B", 3, 4), c = lieu("C", 6, 8);
        // Une destination null: le patient doit être dans l'ambulance.
        assertFalse(but((Emplacement) null).butEstStatisfait(new Etat(urgence, h, new Emplacement[] { h })));
        assertTrue(but((Emplacement) null).butEstStatisfait(new Etat(urgence, h, new Emplacement[] { null })));
        // Patient arrivé, patient dans l'ambulance (compté depuis B), patient sans destination.
        Etat etat = new Etat(urgence, b, new Emplacement[] { h, null, c });
        // Patient 0 already at H adds nothing, and patient 2 has no destination. Patient 1 is on
        // board at B, and the B to H distance is 5, which gives the expected total of 5.
        assertEquals(5, new HeuristiqueV1(urgence).estimerCoutRestant(etat, but(h, h, null)), 1e-9);
    }
}
