/*
 * Drives the Swing windows through their fields from the test thread, and polls their state on the
 * event thread until it matches or 20 s pass. attendrePionSurA reads a world file (row count,
 * column count, then grid rows), finds the 'A' cell and works out the pixel position the pawn
 * should have. lancer clicks the launch button and waits until it is enabled again with pan.id at
 * 0. Other tests paint an UrgenceH into an offscreen image and sample pixel colours. The world and
 * plan files must be in the working directory.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** Les fenêtres ont besoin d'un écran (xvfb-run); le dossier courant est mondes/. */
public class SimHTest {

    /**
     * Set by each test that opens a Fenetre2 so that fermer disposes it even after a failed
     * assertion; it stays null in tests that dispose their own window.
     */
    private Fenetre2 fenetre;

    @After
    public void fermer() {
        if (fenetre != null) fenetre.t.dispose();
    }

    /** Attend, 20 s au plus, que la condition soit vraie sur le fil de Swing. */
    private static void attendre(BooleanSupplier condition) throws Exception {
        // A one-element array, because a lambda cannot assign a local variable.
        boolean[] vrai = new boolean[1];
        // Polls every 20 ms and throws once the deadline passes, so a stuck window fails the test
        // instead of hanging it.
        for (long fin = System.currentTimeMillis() + 20000; System.currentTimeMillis() < fin; Thread.sleep(20)) {
            SwingUtilities.invokeAndWait(() -> vrai[0] = condition.getAsBoolean());
            if (vrai[0]) return;
        }
        throw new AssertionError("délai dépassé");
    }

    /** Attend que le panneau montre ce monde, le pion sur sa case 'A'. */
    private void attendrePionSurA(String monde) throws Exception {
        List<String> lignes = Files.readAllLines(Paths.get(monde + ".txt"));
        int nl = Integer.parseInt(lignes.get(0)), nc = Integer.parseInt(lignes.get(1));
        int i = 0;
        while (lignes.get(i + 2).indexOf('A') < 0) i++;
        int ligneA = i, colonneA = lignes.get(i + 2).indexOf('A');
        UrgenceH pan = fenetre.pan;
        // The static row and column counts confirm that this world is loaded. The expected pawn
        // position uses integer division: column times cell width plus a third of a cell, and row
        // times cell height plus a fifth of a cell. Example: 300 px and 3 columns with A in column
        // 1 give 100 + 33 = 133.
        attendre(() -> UrgenceH.NbreLignes == nl && UrgenceH.NbreColonnes == nc
                && pan.getPosX() == colonneA * (pan.getWidth() / nc) + pan.getWidth() / nc / 3
                && pan.getPosY() == ligneA * (pan.getHeight() / nl) + pan.getHeight() / nl / 5);
    }

    private void lancer() throws Exception {
        SwingUtilities.invokeAndWait(() -> fenetre.lancer.doClick());
        // An enabled button together with id 0 is taken as the end of the run.
        attendre(() -> fenetre.lancer.isEnabled() && fenetre.pan.id == 0);
    }

    @Test
    public void demarrageDessineUrgenceH01() throws Exception {
        fenetre = new Fenetre2();
        attendrePionSurA("urgenceH01");
    }

    @Test
    public void chargerDessineLeMondeChoisi() throws Exception {
        fenetre = new Fenetre2();
        attendrePionSurA("urgenceH01");
        SwingUtilities.invokeAndWait(() -> {
            fenetre.combo.setSelectedItem("urgenceH02");
            fenetre.combo2.setSelectedItem("planH02");
            fenetre.charger.doClick();
        });
        attendrePionSurA("urgenceH02");
        assertEquals("planH02", fenetre.nomPlan);
    }

    @Test
    public void lancerJoueLePlan() throws Exception {
        fenetre = new Fenetre2();
        attendrePionSurA("urgenceH01");
        UrgenceH pan = fenetre.pan;
        // The start position is recorded only once the pawn sits on A.
        int x = pan.getPosX(), y = pan.getPosY();
        lancer();
        // planH01: SEEEECSD, soit 4 cases à droite et 2 vers le bas (C et D s'annulent).
        assertEquals(x + 4 * (pan.getWidth() / UrgenceH.NbreColonnes), pan.getPosX());
        assertEquals(y + 2 * (pan.getHeight() / UrgenceH.NbreLignes), pan.getPosY());
    }

    @Test
    public void effacerRemetLePionSurA() throws Exception {
        fenetre = new Fenetre2();
        attendrePionSurA("urgenceH01");
        lancer();
        SwingUtilities.invokeAndWait(() -> fenetre.effacer.doClick());
        attendrePionSurA("urgenceH01");
    }

    @Test
    public void lancerSansPlanRendLesControles() throws Exception {
        fenetre = new Fenetre2();
        attendrePionSurA("urgenceH01");
        // Set directly, bypassing combo2, so the run has no plan file to read.
        fenetre.nomPlan = "introuvable";
        lancer();
        assertTrue(fenetre.charger.isEnabled() && fenetre.effacer.isEnabled() && fenetre.combo2.isEnabled());
    }

    @Test
    public void fenetreTroisSurTrois() {
        Fenetre f = new Fenetre();
        try {
            // getClass equality, rather than instanceof, rejects subclasses of JPanel in the other
            // eight slots.
            assertEquals(9, f.BigPan.getComponentCount());
            assertTrue(f.BigPan.getComponent(0) instanceof UrgenceH);
            for (int i = 1; i < 9; i++) assertEquals(JPanel.class, f.BigPan.getComponent(i).getClass());
        } finally {
            // This window is not stored in fenetre, so it is disposed here even when an assertion
            // fails.
            f.t.dispose();
        }
    }

    private static BufferedImage peindre(String monde) {
        UrgenceH pan = new UrgenceH();
        // nomMonde is the path without ".txt".
        pan.nomMonde = monde;
        // The size fixes the cell size: 300 x 200 with 3 columns and 2 rows gives 100 x 100 cells.
        pan.setSize(300, 200);
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        pan.paintComponent(g);
        g.dispose();
        return image;
    }

    @Test
    public void chaqueCaractereDonneSaCouleur() throws Exception {
        Path fichier = Files.createTempFile("monde", ".txt");
        // Two rows, " -A" and "IH.", so each cell holds one character to sample.
        Files.write(fichier, "2\n3\n -A\nIH.\n".getBytes());
        String nom = fichier.toString();
        // The ".txt" is stripped because peindre takes the world name without its extension.
        BufferedImage image = peindre(nom.substring(0, nom.length() - 4));
        Files.delete(fichier);
        // Cases de 100 x 100; on lit loin des bords et du pion.
        assertEquals(Color.black.getRGB(), image.getRGB(50, 50));
        assertEquals(Color.red.getRGB(), image.getRGB(150, 50));
        // The 'A' cell is sampled near its lower right corner, away from the pawn drawn near its
        // upper left.
        assertEquals(Color.GRAY.getRGB(), image.getRGB(280, 90));
        assertEquals(Color.BLUE.getRGB(), image.getRGB(35, 135));
        assertEquals(Color.pink.getRGB(), image.getRGB(150, 150));
        // The '.' cell keeps the background colour (238,238,238).
        assertEquals(new Color(238, 238, 238).getRGB(), image.getRGB(250, 150));
    }

    @Test
    public void mondeIntrouvableLaisseLeFondGris() {
        BufferedImage image = peindre("introuvable");
        int gris = new Color(238, 238, 238).getRGB();
        // With no file to read, every point on a 50 px grid must stay the background grey.
        for (int x = 0; x < 300; x += 50)
            for (int y = 0; y < 200; y += 50) assertEquals(gris, image.getRGB(x, y));
    }
}
