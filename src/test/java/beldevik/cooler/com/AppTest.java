package beldevik.cooler.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Starts the app as Android does, in a new process for each test, and taps its views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	ActivityController<main> controller;
	main app;

	/** Each test starts a new process: main's statics as the class loader first sets them. */
	@Before
	public void newProcess() throws Exception {
		// Statics outlive a single test under Robolectric, so each is put back to the value it has
		// when the class is first loaded. Otherwise a later launch would look like a re-creation
		// (isFirst false).
		main.isFirst = true;
		main.afterFirstLayout = false;
		main.mostCurrent = null;
		main.previousOne = null;
		// The flag is private, so it is reset through reflection.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		ShadowLog.clear();
	}

	/** Starts the app as the launcher does and lets its first layout run. */
	@SuppressWarnings("unchecked")
	main launch() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		Intent launcher = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
		// The class comes from the launcher intent, so the manifest entry is tested too. The cast
		// is unchecked, so a launcher other than main fails only where controller.get() is
		// assigned to app.
		Class<main> activity = (Class<main>) Class.forName(launcher.getComponent().getClassName());
		controller = Robolectric.buildActivity(activity, launcher).setup();
		// setup() drives create, start and resume. idle() then runs what those steps posted, such
		// as the ad's ReceiveAd event.
		idle();
		return app = controller.get();
	}

	static void idle() {
		// Runs every task due now on the main looper. Delayed tasks stay queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean shown(anywheresoftware.b4a.objects.ViewWrapper<?> vw) {
		return vw.getObject().getVisibility() == View.VISIBLE;
	}

	static boolean logged(String pattern) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.msg.matches(pattern))
				return true;
		return false;
	}

	static void tap(anywheresoftware.b4a.objects.ViewWrapper<?> vw) {
		// performClick is false when the view has no click listener, so a tap on a view without a
		// handler fails here instead of passing unnoticed.
		assertTrue(vw.getObject().performClick());
		idle();
	}

	static String toast() {
		CharSequence t = ShadowToast.getTextOfLatestToast();
		return t == null ? null : t.toString();
	}

	long vibrated() {
		// Length in ms of the latest vibration requested.
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

}
