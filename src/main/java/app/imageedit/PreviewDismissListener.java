/*
 * Click handler for a view in the preview dialog; it dismisses the given AlertDialog without
 * running a cancel listener.
 */
package app.imageedit;

import android.app.AlertDialog;
import android.view.View;

import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class PreviewDismissListener implements View.OnClickListener {
	public final makeImage editor;
	public final AlertDialog dialog;

	public PreviewDismissListener(makeImage editor, AlertDialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
