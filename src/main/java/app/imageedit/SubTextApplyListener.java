/*
 * Click handler in the sub-text dialog that closes the dialog, then opens the style dialog for a
 * non-empty selection or shows a toast for an empty one.
 */
package app.imageedit;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import developer.prabir.smsfile.R;
import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class SubTextApplyListener implements View.OnClickListener {
	public final makeImage editor;
	public final AlertDialog dialog;
	public final int selectionStart;
	public final int selectionEnd;

	public SubTextApplyListener(makeImage editor, AlertDialog dialog, int selectionStart, int selectionEnd) {
		this.editor = editor;
		this.dialog = dialog;
		this.selectionStart = selectionStart;
		this.selectionEnd = selectionEnd;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// A difference of zero means nothing was selected, as with start 5 and end 5; otherwise
		// the offsets are passed end first, then start.
		if (selectionStart - selectionEnd != 0) {
			makeImage.showStyleDialog(editor, selectionEnd, selectionStart);
		} else {
			Toast.makeText(editor.activity, R.string.toast_for_substring_if_not_select_anything, Toast.LENGTH_SHORT).show();
		}
	}
}
