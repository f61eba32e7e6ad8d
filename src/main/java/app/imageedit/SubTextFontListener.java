/*
 * Click handler in the sub-text dialog that closes it and opens the colour picker in "font_sub"
 * mode for the selected range, or shows a toast when nothing is selected, then logs the EditText's
 * live selection.
 */
package app.imageedit;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import developer.prabir.smsfile.R;
import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class SubTextFontListener implements View.OnClickListener {
	public final makeImage editor;
	public final AlertDialog dialog;
	public final int selectionStart;
	public final int selectionEnd;

	public SubTextFontListener(makeImage editor, AlertDialog dialog, int selectionStart, int selectionEnd) {
		this.editor = editor;
		this.dialog = dialog;
		this.selectionStart = selectionStart;
		this.selectionEnd = selectionEnd;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Zero difference, as with start 5 and end 5, means an empty selection; otherwise end is
		// passed before start.
		if (selectionStart - selectionEnd != 0) {
			editor.showColorPicker("font_sub", selectionEnd, selectionStart);
		} else {
			Toast.makeText(editor.activity, R.string.toast_for_substring_if_not_select_anything, Toast.LENGTH_SHORT).show();
		}
		// The logged values come from the EditText now, so they can differ from the range stored
		// when this listener was built.
		Log.d("TAG", " On Color Picker Start Selection Position: " + makeImage.editText.getSelectionStart() + "\n On Color Picker End Selection Position: " + makeImage.editText.getSelectionEnd());
	}
}
