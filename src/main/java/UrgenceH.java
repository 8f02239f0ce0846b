/*
 * Draws a grid world read from the text file nomMonde + ".txt": the first line gives the row
 * count, the second the column count, then one line per row whose characters choose each cell's
 * colour. When id is 0 it repaints the background, reads the file, paints every cell, stores the
 * 'A' cell corner as the marker position and the 'I' cell corner as the sac cell, then draws a
 * black marker. For any other id it only draws the marker, and the sac cell for id 2 or more.
 * Those later paints divide by the static counts, so a paint with id 0 must have read a file
 * first.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

public class UrgenceH extends JPanel {

	private int posX = 10;
	private int posY = 10;
	public int x = 0;
	public int y = 0;
	public int a = 0;
	public int b = 0;
	static int NbreLignes;
	static int NbreColonnes;
	int id = 0;
	private int xsac;
	private int ysac;
	Boolean sac = false;
	String nomMonde = "urgenceH01";

	@Override
	public void paintComponent(Graphics g) {

		if (id == 0) {
			try {

				// On fixe une couleur de fond (gris clair)
				g.setColor(new Color(238, 238, 238));
				// Puis on dessine un rectangle de la taille du composant
				g.fillRect(0, 0, this.getWidth(), this.getHeight());

				// Fichier lu
				FileInputStream in = null;
				try {
					File inputFile = new File(this.nomMonde + ".txt");
					in = new FileInputStream(inputFile);
				} catch (Exception e) {
					// If the file cannot be opened, painting stops after the grey background and
					// the counts keep their earlier values.
					return;
				}
				BufferedReader bin = new BufferedReader(new InputStreamReader(in));

				// Mémorisation des lignes et colonnes

				// Lecture du nombre de lignes
				String input;
				input = bin.readLine();
				NbreLignes = Integer.parseInt(input);

				// Lecture du nombre de colonnes
				input = bin.readLine();
				NbreColonnes = Integer.parseInt(input);

				// Integer division gives each cell's pixel size; for example, 500 px across 10
				// columns gives alpha 50. A count of zero throws ArithmeticException, which the
				// IOException handler does not catch.
				int alpha = this.getWidth() / NbreColonnes;
				int betha = this.getHeight() / NbreLignes;

				// Lecture de chaque ligne
				for (int i = 0; i < NbreLignes; i++) {
					// Each row line needs at least NbreColonnes characters, or charAt throws.
					input = bin.readLine();

					// Pour chaque ligne on lit chaque colonne (caractère)
					for (int j = 0; j < NbreColonnes; j++) {
					
						if (input.charAt(j) == ' ') {
							g.setColor(Color.black);
							g.fillRect(j * alpha, i * betha, alpha, betha);
						}

						if (input.charAt(j) == '-') {
							g.setColor(Color.red);
							g.fillRect(j * alpha, i * betha, alpha, betha);
						}
						
						if (input.charAt(j) == 'A') {
							g.setColor(Color.GRAY);
							// A later 'A' in the grid overwrites the stored start position.
							this.posX = j * alpha;
							this.posY = i * betha;
							g.fillRect(j * alpha, i * betha, alpha, betha);
						}
						

						if (input.charAt(j) == 'I') {
							g.setColor(Color.BLACK);
							g.drawRect(j * alpha, i * betha, alpha, betha);
							xsac = j * alpha;
							ysac = i * betha;
							g.setColor(Color.BLUE);
							// The object is inset by 10 px and is half a cell in size. With alpha
							// 50 the corner arc is 25 - 14 = 11.
							g.fillRoundRect(j * alpha + 10, i * betha + 10, alpha / 2, betha / 2, (alpha / 2) - 14,
									(alpha / 2) - 14);
						}

						// Dessin pour lit
						if (input.charAt(j) == 'H') {
							g.setColor(Color.pink);
							g.fillRect(j * alpha, i * betha, alpha, betha);
						}

						else {
							// This else pairs only with the 'H' test, so every non-'H' cell, even
							// one filled above, gets a black outline.
							g.setColor(Color.BLACK);
							g.drawRect(j * alpha, i * betha, alpha, betha);
						}

					}
				}
				bin.close();
				
				g.setColor(Color.black);
				// The marker is shifted a third of a cell right and a fifth down. With alpha 50,
				// betha 40 and corner (100,80), this gives (116,88).
				this.posX = posX + alpha / 3;
				this.posY = posY + betha / 5;
				g.fillOval(this.posX, this.posY, alpha / 4, betha / 4);

			}

			catch (IOException ex) {
				Logger.getLogger(UrgenceH.class.getName()).log(Level.SEVERE, null, ex);
			}

		}

		else {
			// These sizes use the counts stored by the last paint with id 0.
			int alpha = this.getWidth() / NbreColonnes;
			int betha = this.getHeight() / NbreLignes;
		

			if (id < 2) {
				g.setColor(Color.black);
				g.fillOval(this.posX, this.posY, alpha / 4, betha / 4);
			}
			
			else {
					
				if (sac) {
					g.setColor(Color.BLUE);
					g.fillRect(xsac, ysac, alpha, betha);
				}

				g.setColor(Color.BLUE);
				g.fillOval(this.posX, this.posY, alpha / 4, betha / 4);
			}
		}
	}

	public int getPosX() {
		return posX;
	}

	public void setPosX(int posX) {
		this.posX = posX;
	}

	public int getPosY() {
		return posY;
	}

	public void setPosY(int posY) {
		this.posY = posY;
	}
}
