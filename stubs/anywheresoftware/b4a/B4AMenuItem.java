// Stand-in for the toolkit runtime's B4AMenuItem (outside code): an options-menu item an activity
// module adds.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public String eventName;
	public boolean addToBar;
}
