// Stand-in for the toolkit runtime's BA (outside code that no registry serves), written from its
// callers: the process, activity and class contexts that raise each event as a call of the sub of
// that name.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	/** Context of the process BA, for calls that are handed no BA (toasts). */
	public static Context applicationContext;

	/** The part of the process BA's state that its activity and class BAs share. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public Object sender;
		boolean activityPaused = true;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	private final Object eventsTarget;

	/** The process BA (processBA null) or an activity BA sharing the process BA's subs and state. */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.eventsTarget = null;
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
			applicationContext = context;
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	/** The BA of a class instance, living in the context of the BA that initialised it. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
	}

	/** Maps each sub (a method named _name) to its lower-case name. */
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.activityPaused = paused;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Runs the sub named event and returns its result, or null when there is none. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		if (sharedProcessBA.activityPaused && !allowDuringPause) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		String sub = event.toLowerCase(cul);
		try {
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(sub, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(sub);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + sub + " was not found.");
				return null;
			}
			sharedProcessBA.sender = sender;
			return m.invoke(eventsTarget, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Posts the event to the main thread. */
	public void raiseEventFromDifferentThread(final Object sender, Object instance, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}

	/** Runs the module's sub named as the hook, if it has one; true when that sub returns true. */
	public boolean runHook(String hook, Object target, Object[] args) {
		if (!subExists(hook))
			return false;
		return Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
	}

	/** Hands a result to the module's activity_result sub, if it has one. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		raiseEvent2(null, true, "activity_result", false, requestCode, resultCode, data);
	}

	/** No debugging shell runs this app. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value))
			return String.valueOf((long) value);
		return String.valueOf(value);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	/** The index of the first value equal to o (numbers by value), or -1. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (o instanceof Number && values[i] instanceof Number
					? ((Number) o).doubleValue() == ((Number) values[i]).doubleValue()
					: o.equals(values[i]))
				return i;
		}
		return -1;
	}
}
