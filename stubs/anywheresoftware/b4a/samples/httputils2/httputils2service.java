// Stand-in for the HttpUtils2 service module (outside code): this app starts no download, and only
// the module's process globals are set up.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	/** The module keeps no process state that this app uses. */
	public static String _process_globals() throws Exception {
		return "";
	}
}
