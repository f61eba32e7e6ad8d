/*
 * Dialog button handler for the editor screen that cancels the dialog, running any cancel listener
 * set on it.
 */
package app.imageedit;

import android.content.DialogInterface;

import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class EditorCancelListener implements DialogInterface.OnClickListener {
	public final makeImage editor;

	public EditorCancelListener(makeImage editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
