/*
 * Text watcher on the editor's text that keeps a copy of the text before each change and after it,
 * and guards sub-text styles. Once styles exist, it records a baseline length on the first change
 * after isActive is set, and any later change that leaves a different length raises a dialog whose
 * Ok resets the styles.
 */
package app.imageedit;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;

import developer.prabir.smsfile.R;
import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class SubTextWatcher implements TextWatcher {
	public final makeImage editor;

	public SubTextWatcher(makeImage editor) {
		this.editor = editor;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// This copy is what ResetSubTextListener restores.
		editor.savedText = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		editor.currentText = s.toString();
		// Without styles no check runs, so plain edits never raise the dialog.
		if (editor.styleSpans.size() > 0)
			if (editor.isActive) {
				// The baseline is the length after this change, since the text has already changed
				// when this runs.
				editor.baselineLength = makeImage.editText.getText().toString().length();
				editor.isActive = false;
			} else if (editor.baselineLength != editor.currentText.length()) {
				// Text length changed while sub-text styles exist: ask to reset them
				AlertDialog.Builder builder = new AlertDialog.Builder(editor);
				// Not cancelable, so only Ok, which resets the styles, closes it. Example:
				// baseline 40, typing one character makes 41 and shows it; replacing one character
				// with another keeps 40 and does not.
				builder.setTitle("Problem Occurred!").setMessage(R.string.after_substring_change_dialog);
				builder.setCancelable(false);
				builder.setPositiveButton("Ok", new ResetSubTextListener(editor));
				builder.show();
			}
	}

}
