package bin;

/** Main
 * 
 * <B>Description:</B> Start of the program
 * 
 */

public class Main {
	public static void main(String[] args) {
		// The Form constructor builds and shows the window; main does nothing else.
		new Form ();
	}
}
