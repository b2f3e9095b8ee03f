// Stand-in for the ad service's banner (an ad service is not rebuilt here): a blank grey banner;
// LoadAd raises eventName_ReceiveAd on the main thread, as a served ad would.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		setObject(new View(ba.context));
		getObject().setBackgroundColor(Color.LTGRAY);
		this.ba = ba;
		this.eventName = eventName;
	}

	public void LoadAd() {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(getObject(), eventName + "_ReceiveAd");
			}
		});
	}
}
