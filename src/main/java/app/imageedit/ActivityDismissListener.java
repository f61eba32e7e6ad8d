/*
 * Click handler for a view inside a dialog shown over the main activity; a click dismisses the
 * given AlertDialog, closing it without running a cancel listener.
 */
package app.imageedit;

import android.app.AlertDialog;
import android.view.View;

import developer.prabir.smsfile.MainActivity;

/**
 * @noinspection ALL
 */
public class ActivityDismissListener implements View.OnClickListener {
	public final MainActivity activity;
	public final AlertDialog dialog;

	public ActivityDismissListener(MainActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
