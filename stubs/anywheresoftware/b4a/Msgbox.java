// Stand-in for the Basic4Android runtime's modal dialogs (not served by any registry): a dialog is shown and the main
// looper's messages run in a nested loop until the user has answered it, so the call returns the answer.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	/** Set while the activity pauses: no modal dialog opens until it is cleared. */
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	/** Shows the dialog and returns once it is dismissed (at once while dismissing). */
	public static void msgbox(Dialog dialog) {
		if (isDismissing)
			return;
		final boolean[] closed = {false};
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				closed[0] = true;
			}
		});
		open.add(dialog);
		try {
			dialog.show();
			while (!closed[0] && runNextMessage(false)) {
			}
		} finally {
			open.remove(dialog);
		}
	}

	/**
	 * Shows the dialog with the buttons whose text is not empty and answers the one pressed: DialogResponse POSITIVE
	 * (-1), NEGATIVE (-2) or CANCEL (-3, the cancel button or a dismissed dialog).
	 */
	public static int ask(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		final int[] answer = {DialogInterface.BUTTON_NEUTRAL};
		DialogInterface.OnClickListener pressed = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				answer[0] = which;
			}
		};
		if (positive.length() > 0)
			builder.setPositiveButton(positive, pressed);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, pressed);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, pressed);
		msgbox(builder.create());
		return answer[0];
	}

	/** Closes every open modal dialog; while pausing, none opens again until isDismissing is cleared. */
	public static void dismiss(boolean pausing) {
		if (pausing)
			isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
	}

	/**
	 * Takes the main looper's next message and runs it; false when there is none to take. With onlyDue, takes only a
	 * message that is already due, so it never waits.
	 */
	public static boolean runNextMessage(boolean onlyDue) {
		try {
			MessageQueue queue = Looper.myQueue();
			if (onlyDue) {
				Field head = MessageQueue.class.getDeclaredField("mMessages");
				head.setAccessible(true);
				Message first = (Message) head.get(queue);
				if (first == null || first.getTarget() == null || first.getWhen() > SystemClock.uptimeMillis())
					return false;
			}
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message msg = (Message) next.invoke(queue);
			if (msg == null)
				return false;
			msg.getTarget().dispatchMessage(msg);
			return true;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
