/*
 * Ok-button handler of the dialog raised by SubTextWatcher: it drops all sub-text styles, restores
 * the text saved before the last edit, and tells the user with a toast.
 */
package app.imageedit;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import developer.prabir.smsfile.R;
import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class ResetSubTextListener implements DialogInterface.OnClickListener {
	public final makeImage editor;

	public ResetSubTextListener(makeImage editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Styles are cleared before setText, so the watcher callback fired by setText sees no
		// styles and does not raise the dialog again.
		editor.styleSpans.clear();
		makeImage.editText.setText(editor.savedText);
		// isActive makes the watcher take a new baseline length on the next change once styles
		// exist.
		editor.isActive = true;
		Log.d("TAG", "SubString List: " + editor.styleSpans.size());
		Toast.makeText(editor.activity, R.string.toast_after_substring_change, Toast.LENGTH_LONG).show();
	}
}
