/*
 * Shows a fixed 1300x500 window with the UrgenceH drawing on the left and, on the right, a control
 * column for choosing a world and a plan. Charger stores both names. Lancer starts a thread that
 * replays the plan file move by move on the drawing, and Effacer resets it. Lancer disables every
 * control, and go re-enables them when the replay ends.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Fenetre2 extends JFrame{

  JFrame t = new JFrame();
  JPanel container = new JPanel();
  UrgenceH pan= new UrgenceH();
  
  JButton lancer = new JButton("Lancer l'animation");
  JButton effacer = new JButton("Effacer l'animation");
  JButton charger = new JButton("Charger le monde et son plan");
	private Thread			tr;
	JComboBox combo = new JComboBox();
	JComboBox combo2 = new JComboBox();
	/**
	 * Plan used by go when Lancer is pressed before any Charger; the file name is this value plus
	 * .txt.
	 */
	String nomPlan = "planH01";

  public Fenetre2(){
	  JPanel pan2= new JPanel();
	  JPanel pan3=new JPanel();
	  GridLayout gl1 = new GridLayout(1,2);
	  pan3.setLayout(gl1);
	  combo.addItem("urgenceH01");
	  combo.addItem("urgenceH02");
	  combo.addItem("urgenceH03");
	  combo.addItem("urgenceH04");
	  combo.addItem("urgenceH05");
	  combo.addItem("urgenceH06");
	  combo.addItem("urgenceH07");
	  JPanel pan4=new JPanel();
	  GridLayout gl2 = new GridLayout(1,2);
	  pan4.setLayout(gl2);
	  combo2.addItem("planH01");
	  combo2.addItem("planH02");
	  combo2.addItem("planH03");
	  combo2.addItem("planH04");
	  combo2.addItem("planH05");
	  combo2.addItem("planH06");
	  combo2.addItem("planH07");
	  pan2.setBackground(Color.WHITE);
	  GridLayout gl = new GridLayout(10,1);
	  gl.setVgap(15);
	  pan2.setLayout(gl);
	  
	  JLabel label = new JLabel("  Bienvenue dans le simulateur de H  ");
	  Font police = new Font ("Tahoma",Font.BOLD,16);
	  label.setFont(police);
	  label.setForeground(Color.blue);
	  label.setHorizontalAlignment(JLabel.CENTER);
	  
	  JLabel label2 = new JLabel("Choix du monde: ");
	  JLabel label3 = new JLabel("Choix du plan: ");
	  pan3.add(label2);
	  pan3.add(combo);
	  pan4.add(label3);
	  pan4.add(combo2);
	  lancer.addActionListener(new TraitementBut());
	  effacer.addActionListener(new Effacer());
	  charger.addActionListener(new Charger());
	  pan2.add(label);
	  pan2.add(pan3);
	  pan2.add(pan4);
	  pan2.add(charger);
	  pan2.add(lancer);
	  pan2.add(effacer);
	  
	  // titre de la fenêtre
	  t.setTitle("SimH");
	  // taille de la fenêtre
	  t.setSize(1300, 500);
	  // on centre la fenetre
	  t.setLocationRelativeTo(null);
	  // Action à la fermeture de la fenêtre
	  t.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); 
	  t.setResizable(false);
	  container.setLayout(new BorderLayout());
	  container.add(pan,BorderLayout.CENTER);
	  container.add(pan2,BorderLayout.EAST);
	  t.setContentPane(container);
	  // on affiche finalement la fenêtre graphique
	  t.setVisible(true);
	  System.out.println("separateur ");
	  try{
		  Thread.sleep(1000);
	  }catch  (InterruptedException e){e.printStackTrace();}
	} 
  	private void go(){
	  char direction;
	  int i=0;
	  int x,y;
	  // Cell size in pixels by integer division: a 1000-pixel-wide panel with 10 columns gives
	  // alpha = 100.
	  int alpha=pan.getWidth()/UrgenceH.NbreColonnes;
	  int betha=pan.getHeight()/UrgenceH.NbreLignes;
	  int garde=0;
	 
		try { 

			pan.repaint();
			FileInputStream in = null;
			try{
				File inputFile = new File ( nomPlan+".txt");
				in = new FileInputStream( inputFile );

			}
			catch(Exception e){
				// Le catch plus bas signale le plan introuvable, puis les contrôles reviennent.
				throw e;
			}
			// Utilisation d’un BufferedReader
			BufferedReader bin = new BufferedReader(
													new InputStreamReader( in )
													);
			// Lecture du fichier ligne par ligne
			String input = bin.readLine();	
			// The first line is skipped. From here, each line's first character (i stays 0) is one
			// move, and a line starting with '}' ends the replay.
			input = bin.readLine();	
			while(input.charAt(i)!='}'){
			pan.repaint();
			// Only the next statement depends on garde; reading the position below runs every
			// step. Once a 'C' step sets garde to 1, it stays 1, and a 'C' sets sac again after
			// this check, so sac is true only for that step's repaint.
			if(garde==1)
				pan.sac=false;
				x=pan.getPosX();
			  y=pan.getPosY();
			  direction=input.charAt(i);
			  // 'D' shifts half a cell up and a quarter left; 'C' makes the opposite shift and
			  // marks the panel with id 2.
			  if (direction=='D'){
				  y=y-betha/2;
				  x=x-alpha/4;
			  }else if(direction=='C'){
				  y=y+betha/2;
				  x=x+alpha/4;
				  pan.id=2;
				  pan.sac=true;
				  garde =1; 
			  }else if(direction=='S'){
				  y+=betha;
				  // tracerChemin slides the drawing one pixel at a time from its current position
				  // and ends on the y computed above, so setPosY below causes no jump. Its '-'
				  // adds pixels and its '+' subtracts them.
				  tracerChemin(betha, 'y', '-');
			  }else if(direction=='N'){
				  y-=betha;
				  tracerChemin(betha, 'y', '+');
			  }else if(direction=='O'){
				  x-=alpha;
				  tracerChemin(alpha, 'x', '+');
			  }else{
				  x+=alpha;
				  tracerChemin(alpha, 'x', '-');
			  }
			  pan.setPosX(x);
			  pan.setPosY(y);
			  pan.repaint();
			  try {
				  Thread.sleep(1);
			  } catch (InterruptedException a) {
				a.printStackTrace();
			  }
			  input = bin.readLine();	
	  	}
			bin.close();

		} catch (IOException ex) {
			Logger.getLogger(UrgenceH.class.getName()).log(Level.SEVERE, null, ex);
		}
	  // Runs on the replay thread after the loop or a logged read error, undoing the disabling
	  // done in TraitementBut.
	  lancer.setEnabled(true);
	  combo.setEnabled(true);
	  combo2.setEnabled(true);
	  effacer.setEnabled(true);
	  charger.setEnabled(true);

  }
  public void tracerChemin(int borne, char axe, char direction){
	  // With 1 ms per pixel, crossing a 100-pixel cell takes at least 100 ms.
	  for(int i=0; i<borne; i++){

		  int x=pan.getPosX();
		  int y=pan.getPosY();
		  // An axe other than 'x' or 'y' leaves the position unchanged but still repaints and
		  // sleeps each step.
		  if(axe=='x'){
			  if(direction=='-')
				  x=x+1;
			  else{
				  x=x-1;
			  }
		  }else{
			  if(axe=='y'){
				  if(direction=='-')
					  y=y+1;
				  else{
					  y=y-1;
				  }
			  }
		  }
		  pan.setPosX(x);
		  pan.setPosY(y);
		  pan.repaint();
		  try {
			  Thread.sleep(1);
		  } catch (InterruptedException a) {
			a.printStackTrace();
		  }
	  }
  }
  class TraitementBut implements ActionListener{

		public void actionPerformed(ActionEvent e) {
			// Id 1 is set before the thread starts; PlayAnimation sets it back to 0 once go
			// returns.
			pan.id=1;
			lancer.setEnabled(false);
			combo.setEnabled(false);
			combo2.setEnabled(false);
			charger.setEnabled(false);
			effacer.setEnabled(false);
			// go sleeps between pixels, so running it on its own thread leaves the event thread
			// free to repaint.
			tr = new Thread(new PlayAnimation());
			tr.start();	
			}
		}
  
  class Effacer implements ActionListener{

		public void actionPerformed(ActionEvent e) {
			lancer.setEnabled(false);
			combo.setEnabled(false);
			combo2.setEnabled(false);
			charger.setEnabled(false);
			tr = new Thread(new PlayAnimation2());
			tr.start();
			// Controls are re-enabled right after start, without waiting for the one-second pause
			// in PlayAnimation2; Effacer itself stays enabled throughout.
			lancer.setEnabled(true);
			combo.setEnabled(true);
			combo2.setEnabled(true);
			charger.setEnabled(true);			
			}
		}
  
  class Charger implements ActionListener{

		public void actionPerformed(ActionEvent e) {
			// Only stores the names and redraws. The plan file is opened later by go, so planH03
			// becomes planH03.txt in the working directory.
			pan.nomMonde=(String) combo.getSelectedItem();
			nomPlan=(String) combo2.getSelectedItem();
			lancer.setEnabled(false);
			combo.setEnabled(false);
			combo2.setEnabled(false);
			charger.setEnabled(false);
			tr = new Thread(new PlayAnimation2());
			tr.start();
			lancer.setEnabled(true);
			combo.setEnabled(true);
			combo2.setEnabled(true);
			charger.setEnabled(true);			
			}
		}
  
	class PlayAnimation implements Runnable {

		public void run() {
			go();
			pan.id=0;
		}
	}
	class PlayAnimation2 implements Runnable {

		public void run() {
			pan.id=0;
			pan.repaint();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException a){
				a.printStackTrace();
			}
		
		}
	}
}
