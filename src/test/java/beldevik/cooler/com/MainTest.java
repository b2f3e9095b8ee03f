package beldevik.cooler.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	ActivityController<main> controller;
	main app;

	/** Each test starts a new process: main's statics as the class loader first sets them. */
	@Before
	public void newProcess() throws Exception {
		main.isFirst = true;
		main.afterFirstLayout = false;
		main.mostCurrent = null;
		main.previousOne = null;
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
		Class<main> activity = (Class<main>) Class.forName(launcher.getComponent().getClassName());
		controller = Robolectric.buildActivity(activity, launcher).setup();
		idle();
		return app = controller.get();
	}

	static void idle() {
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

	@Test
	public void launcherOpensTheRemoteScreen() throws Exception {
		launch();
		assertTrue(app.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals("25", app._label1.getObject().getText().toString());
		assertTrue(shown(app._pb0));
		for (anywheresoftware.b4a.objects.ViewWrapper<?> pb : new anywheresoftware.b4a.objects.ViewWrapper<?>[] {app._pb1,
				app._pb2, app._pb3, app._pb4, app._pb5, app._pb6, app._pb7, app._pb8, app._pb9, app._pb10})
			assertFalse(shown(pb));
		assertTrue(shown(app._pwon) && shown(app._wateron) && shown(app._fan) && shown(app._timimage));
		assertFalse(shown(app._pwonimag) || shown(app._waterimag) || shown(app._fanimag) || shown(app._timr));
		View screen = app.layout, pwon = app._pwon.getObject();
		int w = screen.getWidth(), h = screen.getHeight();
		assertTrue(w > 0 && h > 0);
		assertEquals((int) (3d / 100 * w), pwon.getLeft());
		assertEquals((int) (45d / 100 * h), pwon.getTop());
		assertEquals((int) (29d / 100 * w) - (int) (3d / 100 * w), pwon.getWidth());
		assertSame(screen, app._panel1.getObject().getParent());
		assertEquals(w, app._panel1.getObject().getWidth());
		View ad = app._adview1.getObject();
		float dip = app.getResources().getDisplayMetrics().density;
		assertEquals(0, ad.getTop());
		assertEquals((int) (320 * dip), ad.getWidth());
		assertEquals((int) (50 * dip), ad.getHeight());
		assertTrue(logged("received"));
		assertTrue(logged("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
	}

	static void tap(anywheresoftware.b4a.objects.ViewWrapper<?> vw) {
		assertTrue(vw.getObject().performClick());
		idle();
	}

	static String toast() {
		CharSequence t = ShadowToast.getTextOfLatestToast();
		return t == null ? null : t.toString();
	}

	long vibrated() {
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	@Test
	public void powerTogglesAndOffResetsTheSwitches() throws Exception {
		launch();
		tap(app._pwon);
		assertEquals(50, vibrated());
		assertTrue(shown(app._pwonimag) && shown(app._pwon));
		assertEquals(100, main._powcheck);
		tap(app._wateron);
		tap(app._fan);
		assertTrue(shown(app._waterimag) && shown(app._fanimag));
		tap(app._pwonimag);
		assertEquals(0, main._powcheck);
		assertFalse(shown(app._pwonimag) || shown(app._waterimag) || shown(app._fanimag) || shown(app._timr));
		assertTrue(shown(app._wateron) && shown(app._fan) && shown(app._timimage));
	}

	@Test
	public void temperatureMovesOnlyWhilePoweredAndStopsAt18And45() throws Exception {
		launch();
		tap(app._inc);
		assertEquals(50, vibrated());
		assertEquals("25", app._label1.getObject().getText().toString());
		tap(app._pwon);
		tap(app._incon);
		assertEquals("26", app._label1.getObject().getText().toString());
		for (int i = 0; i < 25; i++)
			tap(app._inc);
		assertEquals("45", app._label1.getObject().getText().toString());
		for (int i = 0; i < 30; i++)
			tap(i % 2 == 0 ? app._dec : app._decon);
		assertEquals("18", app._label1.getObject().getText().toString());
		tap(app._inc);
		assertEquals("19", app._label1.getObject().getText().toString());
	}

	void assertOnlySpeedShown(int speed) {
		anywheresoftware.b4a.objects.ViewWrapper<?>[] pbs = {app._pb0, app._pb1, app._pb2, app._pb3, app._pb4, app._pb5,
				app._pb6, app._pb7, app._pb8, app._pb9, app._pb10};
		for (int i = 0; i < pbs.length; i++)
			assertEquals("pb" + i, i == speed, shown(pbs[i]));
	}

	@Test
	public void fanSpeedShowsOneIndicatorAndStopsAt0And10() throws Exception {
		launch();
		tap(app._up);
		assertOnlySpeedShown(0);
		tap(app._pwon);
		tap(app._upon);
		assertOnlySpeedShown(1);
		for (int i = 0; i < 12; i++)
			tap(app._up);
		assertOnlySpeedShown(10);
		tap(app._dwnon);
		assertOnlySpeedShown(9);
		for (int i = 0; i < 12; i++)
			tap(app._dwn);
		assertOnlySpeedShown(0);
	}

	@Test
	public void waterAndFanSwapWhilePowered() throws Exception {
		launch();
		tap(app._wateron);
		assertTrue(shown(app._wateron) && !shown(app._waterimag));
		tap(app._pwon);
		tap(app._wateron);
		tap(app._fan);
		assertTrue(shown(app._waterimag) && !shown(app._wateron));
		assertTrue(shown(app._fanimag) && !shown(app._fan));
		tap(app._waterimag);
		tap(app._fanimag);
		assertTrue(shown(app._wateron) && !shown(app._waterimag));
		assertTrue(shown(app._fan) && !shown(app._fanimag));
	}

	@Test
	public void confirmToastsOnlyWhilePowered() throws Exception {
		launch();
		// activity_create re-initialises the ok wrapper, so the button on the screen is found by id
		View ok = app.findViewById(R.id.ok);
		assertTrue(ok.performClick());
		assertNull(toast());
		tap(app._pwon);
		tap(app._okon);
		assertEquals("\u062a\u0646\u0638\u06cc\u0645 \u0627\u0639\u0645\u0627\u0644 \u0634\u062f", toast());
	}
}
