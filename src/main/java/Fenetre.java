/*
 * Builds an 800x600 window holding a 3x3 grid. The first cell is the UrgenceH drawing panel and
 * the other eight are empty bordered panels; the panel's size is then printed. The private helpers
 * rearrange panels in the grid or slide the drawing one pixel at a time, pausing the calling
 * thread between steps.
 */
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class Fenetre extends JFrame{


  private UrgenceH pan = new UrgenceH();
  JFrame t = new JFrame();
  JPanel BigPan=new JPanel(new GridLayout(3, 3));
  
  Border blackline = BorderFactory.createLineBorder(Color.black,1);

  public Fenetre(){
	  

	  JPanel pTest;
	  for(int i=0; i<9; i++){
		  if(i==0){
			pan.setBorder(blackline);
			// Index 0 puts the drawing panel in the top-left cell; GridLayout ignores the Integer
			// constraint.
			BigPan.add(pan,0,0);			  
		  }
		  else{
			pTest = new JPanel();
		    pTest.setBorder(blackline);
			BigPan.add(pTest);			  
		  }

	  }
	  BigPan.setBorder(blackline);

	  // titre de la fenêtre
	  t.setTitle("SimH");
	  // taille de la fenêtre
	  t.setSize(800, 600);
	  // on centre la fenetre
	  t.setLocationRelativeTo(null);
	  // Action à la fermeture de la fenêtre
	  t.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); 
	  t.add(BigPan);
	  
	  // on affiche finalement la fenêtre graphique
	  t.setVisible(true);
	  System.out.println(pan.getWidth());
	  System.out.println(pan.getHeight());

	} 
  private void go1(){
	  JPanel ptest=new JPanel();
	  ptest.setBorder(blackline);
	  ptest.setBackground(Color.white);
	  for(int i =0; i<3; i++){
		  for (int j=0; j<2; j++){
			  System.out.println("laaaaa "+j);
			  // Adding the same ptest again moves it, since Swing first removes a component from
			  // its old position.
			  BigPan.add(ptest, i, j);
			  BigPan.add(pan, i, j+1);
			  BigPan.repaint();
			  t.repaint();
			  try{
				  Thread.sleep(1000);
			  }catch  (InterruptedException e){e.printStackTrace();}
		  }
		  if(i!=0){
			  BigPan.add(ptest, i, 2);
		  }
		  System.out.println("iciii "+i);
		  BigPan.repaint();
	  }
  }
  private void go2(){
	  // Runs width minus 25 steps of one pixel right and one pixel down: a 200-pixel panel gives
	  // 175 steps, about 1.75 s.
	  for(int i=25; i< pan.getWidth(); i++){

		  int x = pan.getPosX();
		  int y = pan.getPosY();
		  x=x+1;
		  y=y+1;
		  pan.setPosX(x);
		  pan.setPosY(y);
		  pan.repaint();
		  try {
			  Thread.sleep(10);
		  } catch (InterruptedException e) {
			e.printStackTrace();
		  } 
	  }
  }
}
