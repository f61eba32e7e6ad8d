/*
 * Negative-button handler for the sub-text notice: clears the editor's isReady flag, then cancels
 * the dialog.
 */
package app.imageedit;

import android.content.DialogInterface;

import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class CancelSubTextListener implements DialogInterface.OnClickListener {
	public final makeImage editor;

	public CancelSubTextListener(makeImage editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// With isReady false, the next touch-up in DragTouchListener opens the sub-text dialog
		// directly instead of this notice.
		editor.isReady = false;
		dialog.cancel();
	}
}
