/*
 * Drives the launched remote screen through taps and checks what it shows: power, temperature, fan
 * speed, the water and fan switches, the confirm button, the off timer and the activity lifecycle.
 * Each test first calls launch, after the base class's @Before has reset main's statics, so every
 * test starts as a new process would. Several controls act only while the power is on, so tests
 * check the unpowered case first, then tap _pwon. Timer tests queue a Handler callback that
 * answers the modal time dialog before the tap that opens it.
 */
package beldevik.cooler.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TimePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class MainTest extends AppTest {
	@Test
	public void launcherOpensTheRemoteScreen() throws Exception {
		launch();
		assertTrue(app.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// A set FLAG_FULLSCREEN bit in the window flags means the activity hid the status bar.
		assertNotEquals(0, app.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals("25", app._label1.getObject().getText().toString());
		assertOnlySpeedShown(0);
		assertTrue(shown(app._pwon) && shown(app._wateron) && shown(app._fan) && shown(app._timimage));
		assertFalse(shown(app._pwonimag) || shown(app._waterimag) || shown(app._fanimag) || shown(app._timr));
		View screen = app.layout, pwon = app._pwon.getObject();
		int w = screen.getWidth(), h = screen.getHeight();
		assertTrue(w > 0 && h > 0);
		// Views sit at percentages of the screen, each truncated on its own; for example, with w =
		// 480, left is 14 and width is 139 - 14 = 125.
		assertEquals((int) (3d / 100 * w), pwon.getLeft());
		assertEquals((int) (45d / 100 * h), pwon.getTop());
		assertEquals((int) (29d / 100 * w) - (int) (3d / 100 * w), pwon.getWidth());
		assertSame(screen, app._panel1.getObject().getParent());
		assertEquals(w, app._panel1.getObject().getWidth());
		View ad = app._adview1.getObject();
		float dip = app.getResources().getDisplayMetrics().density;
		assertEquals(0, ad.getTop());
		// The banner is 320 by 50 dip, so at density 2 it measures 640 by 100 pixels.
		assertEquals((int) (320 * dip), ad.getWidth());
		assertEquals((int) (50 * dip), ad.getHeight());
		// String.matches needs the whole message to match, so one log line must be exactly
		// "received" and another a date and time in MM/dd/yyyy HH:mm:ss form.
		assertTrue(logged("received"));
		assertTrue(logged("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void powerTogglesAndOffResetsTheSwitches() throws Exception {
		launch();
		tap(app._pwon);
		// vibrated gives the length of the latest vibration, and each tap vibrates for 50 ms.
		assertEquals(50, vibrated());
		assertTrue(shown(app._pwonimag) && shown(app._pwon));
		assertEquals(100, main._powcheck);
		tap(app._wateron);
		tap(app._fan);
		assertTrue(shown(app._waterimag) && shown(app._fanimag));
		tap(app._pwonimag);
		assertEquals(0, main._powcheck);
		// Turning the power off hides every "on" image, the armed timer's included, and shows each
		// "off" button again.
		assertFalse(shown(app._pwonimag) || shown(app._waterimag) || shown(app._fanimag) || shown(app._timr));
		assertTrue(shown(app._wateron) && shown(app._fan) && shown(app._timimage));
	}

	@Test
	public void temperatureMovesOnlyWhilePoweredAndStopsAt18And45() throws Exception {
		launch();
		tap(app._inc);
		// An unpowered tap still vibrates but leaves the temperature at 25.
		assertEquals(50, vibrated());
		assertEquals("25", app._label1.getObject().getText().toString());
		tap(app._pwon);
		tap(app._incon);
		assertEquals("26", app._label1.getObject().getText().toString());
		for (int i = 0; i < 25; i++)
			tap(app._inc);
		// 26 plus 25 taps would reach 51, but the value stops at 45.
		assertEquals("45", app._label1.getObject().getText().toString());
		for (int i = 0; i < 30; i++)
			tap(i % 2 == 0 ? app._dec : app._decon);
		// Thirty decrements from 45 would reach 15, but the value stops at 18; one more increment
		// then gives 19, so the limit does not stick.
		assertEquals("18", app._label1.getObject().getText().toString());
		tap(app._inc);
		assertEquals("19", app._label1.getObject().getText().toString());
	}

	/**
	 * Exactly one indicator, pbN for speed N, is visible; the failure message names the indicator
	 * that is wrong.
	 */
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
		// Twelve taps up from 1 would reach 13 but stop at 10; later, twelve taps down from 9 stop
		// at 0.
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
		// Without power, the water tap changes nothing.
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
		// A direct click, because tap's idle is not needed to see that no toast appears while
		// unpowered.
		assertTrue(ok.performClick());
		assertNull(toast());
		tap(app._pwon);
		tap(app._okon);
		assertEquals("\u062a\u0646\u0638\u06cc\u0645 \u0627\u0639\u0645\u0627\u0644 \u0634\u062f", toast());
	}

	/**
	 * Prefix of the time-left toast, which ends in hours:minutes.
	 */
	static final String TIME_LEFT = "\u0632\u0645\u0627\u0646 \u062a\u0627 \u062e\u0627\u0645\u0648\u0634 \u0634\u062f\u0646 : ";

	/** Picks minutesFromNow on the time dialog once it shows, and presses button, as a user would while it waits. */
	static void answerTimeDialog(final int minutesFromNow, final int button) {
		// The tap that opens the dialog blocks in Msgbox.showModal, whose loop dispatches this
		// posted callback; if it ran straight away, there would be no dialog yet.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
				assertTrue(d.isShowing());
				// AlertDialog puts the view given to setView inside android.R.id.custom, so the
				// picker is that frame's only child.
				TimePicker picker = (TimePicker) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
				Calendar c = Calendar.getInstance();
				assertEquals(c.get(Calendar.HOUR_OF_DAY), (int) picker.getHour());
				// The picker is preset to the current hour and the next minute; the modulo lets 59
				// + 1 match a minute of 0.
				assertEquals((c.get(Calendar.MINUTE) + 1) % 60, picker.getMinute() % 60);
				// Calendar carries the minutes into hours and days; for example, 150 minutes from
				// 10:20 gives 12:50.
				c.add(Calendar.MINUTE, minutesFromNow);
				picker.setHour(c.get(Calendar.HOUR_OF_DAY));
				picker.setMinute(c.get(Calendar.MINUTE));
				// The click records the button and dismisses the dialog, which ends the modal
				// loop.
				d.getButton(button).performClick();
			}
		});
	}

	@Test
	public void offTimerArmsShowsTimeLeftAndDisarms() throws Exception {
		launch();
		tap(app._timimage);
		assertNull(ShadowDialog.getLatestDialog());
		tap(app._pwon);
		answerTimeDialog(150, AlertDialog.BUTTON_POSITIVE);
		tap(app._timimage);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		// By the time the tap returns, the dialog has closed.
		assertFalse(d.isShowing());
		assertEquals("\u0627\u0646\u062a\u062e\u0627\u0628 \u0632\u0645\u0627\u0646 \u062e\u0627\u0645\u0648\u0634 \u0634\u062f\u0646",
				shadowOf(d).getTitle().toString());
		assertEquals("Timer ON", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Cancel", d.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		assertEquals("Timer OFF", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// 150 minutes reads as 02:30, or as 02:29 when the seconds already gone in this minute
		// floor it.
		assertTrue(toast().matches(TIME_LEFT + "02:(29|30)"));
		assertTrue(shown(app._timr) && !shown(app._timimage));
		ShadowToast.reset();
		// Cancel keeps the timer armed, so tapping _timr shows the time left again.
		answerTimeDialog(150, AlertDialog.BUTTON_NEUTRAL);
		tap(app._timr);
		assertTrue(toast().matches(TIME_LEFT + "02:(29|30)"));
		assertTrue(shown(app._timr));
		ShadowToast.reset();
		// Timer OFF disarms the timer: there is no toast, and the timer image comes back.
		answerTimeDialog(150, AlertDialog.BUTTON_NEGATIVE);
		tap(app._timr);
		assertNull(toast());
		assertTrue(shown(app._timimage) && !shown(app._timr));
		tap(app._panel1);
		assertNull(toast());
	}

	@Test
	public void aTimeEarlierThanNowCountsFromTomorrow() throws Exception {
		launch();
		tap(app._pwon);
		// A time an hour ago is moved to tomorrow, which leaves 23 hours minus the seconds already
		// past, so the time left is between 22 and 23 hours.
		answerTimeDialog(-60, AlertDialog.BUTTON_POSITIVE);
		tap(app._timimage);
		long left = main._alarm - System.currentTimeMillis();
		assertTrue(left > 22 * 3600000L && left < 23 * 3600000L);
		assertTrue(toast().matches(TIME_LEFT + "22:(59|60)"));
	}

	@Test
	public void backgroundTapShowsTimeLeftOnlyWhileArmed() throws Exception {
		launch();
		tap(app._pwon);
		tap(app._panel1);
		assertNull(toast());
		answerTimeDialog(61, AlertDialog.BUTTON_POSITIVE);
		tap(app._timimage);
		ShadowToast.reset();
		tap(app._panel1);
		// 61 minutes reads as 01:01, or as 01:00 after the elapsed seconds.
		assertTrue(toast().matches(TIME_LEFT + "01:0[01]"));
		ShadowToast.reset();
		// A second power tap turns the power off, which also silences the background tap.
		tap(app._pwon);
		tap(app._panel1);
		assertNull(toast());
	}

	@Test
	public void lifeCyclePauseResumeRecreateAndBack() throws Exception {
		launch();
		tap(app._pwon);
		assertTrue(main.isAnyActivityVisible());
		controller.pause();
		assertTrue(logged("\\*\\* Activity \\(main\\) Pause, UserClosed = false \\*\\*"));
		assertFalse(main.isAnyActivityVisible());
		// While the activity is paused, BA drops the event, so the temperature stays at 25.
		tap(app._inc);
		assertEquals("25", app._label1.getObject().getText().toString());
		controller.resume();
		idle();
		assertTrue(main.isAnyActivityVisible());
		tap(app._inc);
		tap(app._inc);
		// The two taps after resume count: 25 + 2 = 27.
		assertEquals("27", app._label1.getObject().getText().toString());
		tap(app._wateron);
		tap(app._fan);
		tap(app._up);
		main before = app;
		controller.recreate();
		idle();
		app = controller.get();
		assertNotSame(before, app);
		assertTrue(logged("\\*\\* Activity \\(main\\) Create, isFirst = false \\*\\*"));
		// The new instance keeps the temperature of 27 but shows speed 0 again.
		assertEquals("27", app._label1.getObject().getText().toString());
		assertOnlySpeedShown(0);
		// create shows every switch off, so one press of each turns it on again
		tap(app._pwon);
		tap(app._wateron);
		tap(app._fan);
		tap(app._up);
		assertTrue(shown(app._pwonimag) && shown(app._waterimag) && shown(app._fanimag));
		assertOnlySpeedShown(1);
		// A back press, down then up, finishes the activity.
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(app.isFinishing());
	}
}
