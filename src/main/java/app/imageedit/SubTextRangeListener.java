/*
 * Click handler in the sub-text dialog that closes it and opens the editor's size dialog for the
 * selected range, or shows a toast when nothing is selected.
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
public class SubTextRangeListener implements View.OnClickListener {
	public final makeImage editor;
	public final AlertDialog dialog;
	public final int selectionStart;
	public final int selectionEnd;

	public SubTextRangeListener(makeImage editor, AlertDialog dialog, int selectionStart, int selectionEnd) {
		this.editor = editor;
		this.dialog = dialog;
		this.selectionStart = selectionStart;
		this.selectionEnd = selectionEnd;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// An empty selection gives zero, as start 5 and end 5 do; otherwise end is passed first,
		// then start.
		if (selectionStart - selectionEnd != 0) {
			editor.showSizeDialog(selectionEnd, selectionStart);
		} else {
			Toast.makeText(editor.activity, R.string.toast_for_substring_if_not_select_anything, Toast.LENGTH_SHORT).show();
		}
	}
}
