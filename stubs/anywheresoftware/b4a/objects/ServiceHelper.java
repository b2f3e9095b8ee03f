// Stand-in for the toolkit runtime's ServiceHelper (outside code).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * True when the activity may go on at once. This app has no starter service to wait for,
		 * so it always may.
		 */
		public static boolean startFromActivity(BA processBA, Runnable onStarted, boolean fromActivity) {
			return true;
		}
	}
}
