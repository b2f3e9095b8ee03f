/*
 * Builds a side menu on the launched screen and checks its slide positions, its item rows, its
 * logo size and the events it raises on a caller. menu() gives Caller a BA that shares main's
 * process state and maps Caller's subs, so the menu's events reach Caller's static methods. It
 * also resets Caller's static record of events each time. slide advances the main looper's clock
 * by 600 ms so that an animation can finish.
 */
package beldevik.cooler.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import b4a.example.sidemenubar;

import org.junit.Test;

import java.time.Duration;

public class SideMenuBarTest extends AppTest {
	/** A calling module with the menu's subs, living in main's process. */
	public static class Caller {
		/**
		 * Must be a public static field named processBA, because Common finds a module's BA by
		 * that name through reflection.
		 */
		public static BA processBA;
		static Object clicked;
		static int opened, closed;

		public static String _menu_click(Object id) {
			clicked = id;
			return "";
		}

		public static String _menu_opened() {
			opened++;
			return "";
		}

		public static String _menu_closed() {
			closed++;
			return "";
		}
	}

	static final int WIDTH = 200;

	sidemenubar menu(boolean isLeft) throws Exception {
		launch();
		// Built on main.processBA, so it shares the paused flag that the resumed activity has
		// cleared, and its events are not dropped.
		Caller.processBA = new BA(app, app.layout, main.processBA, "beldevik.cooler.com", Caller.class.getName());
		// Replaces the subs copied from main with Caller's, keyed as menu_click, menu_opened and
		// menu_closed.
		Caller.processBA.loadHtSubs(Caller.class);
		Caller.clicked = null;
		Caller.opened = Caller.closed = 0;
		// A 200 by 100 bitmap, a 2:1 aspect that logoKeepsItsAspectRatio relies on.
		BitmapWrapper logo = AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(),
				Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		TypefaceWrapper font = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), Typeface.DEFAULT_BOLD);
		sidemenubar m = new sidemenubar();
		m._initialize(app.activityBA, "Menu", Caller.class, WIDTH, isLeft, font, Color.DKGRAY, logo, 0.5f, Color.YELLOW);
		m._make(app._activity);
		m._add_item("First", "with a logo", logo, 11);
		// An empty wrapper holds no bitmap, so this row gets no ImageView.
		m._add_item("Second", "no bitmap", new BitmapWrapper(), 22);
		idle();
		return m;
	}

	static void slide() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	@Test
	public void leftMenuSlidesInAndAnItemTapRunsTheCallersClick() throws Exception {
		sidemenubar m = menu(true);
		View panel = m._menupanel.getObject();
		// A left menu waits one panel width off the left edge.
		assertEquals(-WIDTH, panel.getLeft());
		m._show();
		slide();
		assertEquals(0, panel.getLeft());
		assertEquals(1, Caller.opened);
		ListView list = m._menulv.getObject();
		ViewGroup first = (ViewGroup) list.getChildAt(0), second = (ViewGroup) list.getChildAt(1);
		assertTrue(first.getChildAt(0) instanceof ImageView);
		assertFalse(second.getChildAt(0) instanceof ImageView);
		// Item 1 carries the value 22; the click also closes the menu, which the next slide
		// completes.
		assertTrue(shadowOf(list).performItemClick(1));
		assertEquals(22, Caller.clicked);
		slide();
		assertEquals(1, Caller.closed);
		assertEquals(-WIDTH, panel.getLeft());
	}

	@Test
	public void rightMenuOpensInsideTheRightEdgeAndClosesOffIt() throws Exception {
		sidemenubar m = menu(false);
		View panel = m._menupanel.getObject();
		int screen = app.layout.getWidth();
		// A right menu waits at the screen's width and opens to width minus 200; for example, 480
		// gives 280.
		assertEquals(screen, panel.getLeft());
		m._show();
		slide();
		assertEquals(screen - WIDTH, panel.getLeft());
		m._hide();
		slide();
		assertEquals(screen, panel.getLeft());
		assertEquals(1, Caller.opened);
		assertEquals(1, Caller.closed);
	}

	@Test
	public void logoKeepsItsAspectRatio() throws Exception {
		sidemenubar m = menu(true);
		View logo = m._plogo.getObject();
		// The logo is 24% of the screen height and twice as wide; for example, a height of 60
		// gives a width of 120 and a left of (200 - 120) / 2 = 40.
		int height = (int) (app.layout.getHeight() * 24f / 100);
		assertEquals(height, logo.getHeight());
		assertEquals(2 * height, logo.getWidth());
		assertEquals((WIDTH - 2 * height) / 2, logo.getLeft());
	}
}
