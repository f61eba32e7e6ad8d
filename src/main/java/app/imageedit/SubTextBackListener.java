/*
 * Click handler in the sub-text dialog that closes it and then opens the colour picker in
 * "back_sub" mode for the selected range, or shows a toast when nothing is selected.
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
public class SubTextBackListener implements View.OnClickListener {
	public final makeImage editor;
	public final AlertDialog dialog;
	public final int selectionStart;
	public final int selectionEnd;

	public SubTextBackListener(makeImage editor, AlertDialog dialog, int selectionStart, int selectionEnd) {
		this.editor = editor;
		this.dialog = dialog;
		this.selectionStart = selectionStart;
		this.selectionEnd = selectionEnd;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Start 5 and end 5 give zero, an empty selection; otherwise end is passed before start.
		if (selectionStart - selectionEnd != 0) {
			editor.showColorPicker("back_sub", selectionEnd, selectionStart);
		} else {
			Toast.makeText(editor.activity, R.string.toast_for_substring_if_not_select_anything, Toast.LENGTH_SHORT).show();
		}
	}
}
