// Stand-in for the toolkit runtime's Timer (outside code): Initialize sets up a disabled timer, and
// nothing in this app enables one.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;

	/** Sets up a disabled timer. */
	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName;
		this.interval = interval;
	}
}
