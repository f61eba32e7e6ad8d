/*
 * Button handler for dialogs opened from the main activity: a click cancels the dialog, which also
 * runs any cancel listener that dialog has.
 */
package app.imageedit;

import android.content.DialogInterface;

import developer.prabir.smsfile.MainActivity;

/**
 * @noinspection ALL
 */
 public class ActivityCancelListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;

	public ActivityCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
