package b4a.example;

import android.app.Activity;

/** The app's second activity; main reads only whether it is resumed and sets up its process globals. */
public class scond extends Activity {
	/**
	 * Non-null only while resumed: onResume sets it and onPause clears it.
	 */
	public static scond mostCurrent;

	public static String _process_globals() throws Exception {
		return "";
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}

	@Override
	public void onPause() {
		super.onPause();
		mostCurrent = null;
	}
}
