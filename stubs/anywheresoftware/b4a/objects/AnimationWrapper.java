// Stand-in for the toolkit runtime's AnimationWrapper (outside code): a view animation that raises
// eventName_AnimationEnd when it ends.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	/** Moves a view from (fromDX, fromDY) to (toDX, toDY) pixels off its place. */
	public void InitializeTranslate(final BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		Animation a = new TranslateAnimation(fromDX, toDX, fromDY, toDY);
		final String event = eventName + "_AnimationEnd";
		a.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				ba.raiseEvent(AnimationWrapper.this, event);
			}
		});
		setObject(a);
	}

	public void setDuration(long milliseconds) {
		getObject().setDuration(milliseconds);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}
}
