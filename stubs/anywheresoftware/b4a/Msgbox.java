// Stand-in for the toolkit runtime's Msgbox (outside code): shows a modal dialog that blocks its
// caller while the main thread's messages go on being handled, until the dialog closes.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	/** Set when the runtime itself closes the open dialog; the activity clears it. */
	public static boolean isDismissing;
	private static Dialog openDialog;

	/** Shows the dialog and handles the main thread's messages until it is dismissed. */
	public static void showModal(Dialog dialog) throws Exception {
		final boolean[] closed = {false};
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				closed[0] = true;
			}
		});
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		MessageQueue queue = Looper.myQueue();
		openDialog = dialog;
		dialog.show();
		try {
			while (!closed[0]) {
				Message m = (Message) next.invoke(queue);
				m.getTarget().dispatchMessage(m);
			}
		} finally {
			openDialog = null;
		}
	}

	/** Closes the dialog still open, when dialogs are to be closed too. */
	public static void dismiss(boolean includeDialogs) {
		if (includeDialogs && openDialog != null) {
			isDismissing = true;
			openDialog.dismiss();
		}
	}
}
