/*
 * Click handler for a view in an editor dialog; it dismisses the given AlertDialog, closing it
 * without running a cancel listener.
 */
package app.imageedit;

import android.app.AlertDialog;
import android.view.View;

import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class EditorDismissListener implements View.OnClickListener {
	public final makeImage editor;
	public final AlertDialog dialog;

	public EditorDismissListener(makeImage editor, AlertDialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
