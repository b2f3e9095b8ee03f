// Stand-in for the toolkit runtime's ButtonWrapper (outside code).
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper<Button> {
	public void Initialize(BA ba, String eventName) {
		setObject(new Button(ba.context));
		innerInitialize(ba, eventName);
	}
}
