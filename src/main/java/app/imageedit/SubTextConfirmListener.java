/*
 * Ok-button handler of the sub-text notice: opens the sub-text dialog for the range captured at
 * touch-up, clears isReady so later touch-ups skip the notice, and logs how many styles exist.
 */
package app.imageedit;

import android.content.DialogInterface;
import android.util.Log;

import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class SubTextConfirmListener implements DialogInterface.OnClickListener {
	public final makeImage editor;
	public final int selectionStart;
	public final int selectionEnd;

	public SubTextConfirmListener(makeImage editor, int selectionStart, int selectionEnd) {
		this.editor = editor;
		this.selectionStart = selectionStart;
		this.selectionEnd = selectionEnd;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		makeImage.showSubTextDialog(editor, selectionStart, selectionEnd);
		editor.isReady = false;
		Log.d("TAG", "SubString List: " + editor.styleSpans.size());
	}
}
