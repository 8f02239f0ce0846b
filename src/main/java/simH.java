/**
 * Entry point whose main only constructs a Fenetre2 instance.
 */
public class simH {
	private UrgenceH pan = new UrgenceH();
	
	public static void main(String[] args) {
		new Fenetre2();
	}

}
