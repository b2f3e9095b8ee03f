// Stand-in for the DateUtils code module (outside code): the app only sets up its process globals.
package b4a.example;

public class dateutils {
	/** The module keeps no process state that this app uses. */
	public static String _process_globals() throws Exception {
		return "";
	}
}
