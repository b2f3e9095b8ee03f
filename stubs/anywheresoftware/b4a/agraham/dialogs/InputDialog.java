// Stand-in for the InputDialog library (outside code): only its time dialog is used.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TimePicker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
	/** A modal dialog with a time picker, preset to Hour and Minute and holding the picked time after. */
	public static class TimeDialog {
		private int hour, minute;

		public int getHour() {
			return hour;
		}

		public void setHour(int hour) {
			this.hour = hour;
		}

		public int getMinute() {
			return minute;
		}

		public void setMinute(int minute) {
			this.minute = minute;
		}

		/**
		 * Blocks until a button is pressed and returns DialogResponse.POSITIVE, CANCEL or NEGATIVE;
		 * a dialog closed without a button counts as CANCEL.
		 */
		public int Show(String title, String message, String positive, String cancel, String negative, BA ba,
				Bitmap icon) throws Exception {
			final TimePicker picker = new TimePicker(ba.context);
			picker.setIs24HourView(true);
			picker.setHour(hour);
			picker.setMinute(minute);
			final int[] result = {Common.DialogResponse.CANCEL};
			DialogInterface.OnClickListener pressed = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					result[0] = which;
				}
			};
			AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setView(picker)
					.setPositiveButton(positive, pressed).setNeutralButton(cancel, pressed)
					.setNegativeButton(negative, pressed);
			if (message.length() > 0)
				b.setMessage(message);
			if (icon != null)
				b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
			Msgbox.showModal(b.create());
			hour = picker.getHour();
			minute = picker.getMinute();
			return result[0];
		}
	}
}
