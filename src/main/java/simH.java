public class simH {
	private Panneau pan = new Panneau();
	
	public static void main(String[] args) {
		// Startup only builds the window.
		new Fenetre2();
	}

}
