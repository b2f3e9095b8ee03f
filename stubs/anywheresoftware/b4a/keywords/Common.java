// Stand-in for the toolkit runtime's Common keywords (outside code), written from the members the
// app's subs call.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** The device's dip scale, set when the process starts. */
	public static float Density = 1;
	public static final Colors Colors = null;
	public static final android.view.Gravity Gravity = null;

	public static class Colors {
		public static final int Transparent = Color.TRANSPARENT;
	}

	/** The buttons a dialog returns. */
	public static class DialogResponse {
		public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
	}

	/** Dates and times as milliseconds since 1970, in the device's time zone. */
	public static class DateTime {
		private static final String DATE_FORMAT = "MM/dd/yyyy", TIME_FORMAT = "HH:mm:ss";

		public static long getNow() {
			return System.currentTimeMillis();
		}

		private static Calendar calendar(long ticks) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c;
		}

		public static int GetHour(long ticks) {
			return calendar(ticks).get(Calendar.HOUR_OF_DAY);
		}

		public static int GetMinute(long ticks) {
			return calendar(ticks).get(Calendar.MINUTE);
		}

		public static String Date(long ticks) {
			return new SimpleDateFormat(DATE_FORMAT, BA.cul).format(ticks);
		}

		public static String Time(long ticks) {
			return new SimpleDateFormat(TIME_FORMAT, BA.cul).format(ticks);
		}

		/** The start of the day a Date string names. */
		public static long DateParse(String date) throws ParseException {
			return new SimpleDateFormat(DATE_FORMAT, BA.cul).parse(date).getTime();
		}

		public static long Add(long ticks, int years, int months, int days) {
			Calendar c = calendar(ticks);
			c.add(Calendar.YEAR, years);
			c.add(Calendar.MONTH, months);
			c.add(Calendar.DAY_OF_MONTH, days);
			return c.getTimeInMillis();
		}
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	/** A percentage of the activity layout's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	/** A percentage of the activity layout's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	/** The number with at least minimumIntegers digits before the point and at most maximumFractions after it. */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		DecimalFormat f = (DecimalFormat) java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	/** The BA of a module handed in as its class (an activity module's Me). */
	private static BA moduleBA(Object module) throws Exception {
		return (BA) ((Class<?>) module).getField("processBA").get(null);
	}

	public static boolean SubExists(BA ba, Object module, String sub) throws Exception {
		return moduleBA(module).subExists(sub);
	}

	public static Object CallSubNew(BA ba, Object module, String sub) throws Exception {
		return moduleBA(module).raiseEvent(ba, sub);
	}

	public static Object CallSubNew2(BA ba, Object module, String sub, Object argument) throws Exception {
		return moduleBA(module).raiseEvent(ba, sub, argument);
	}
}
