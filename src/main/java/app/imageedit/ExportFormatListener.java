/*
 * Positive-button handler of the export dialog: reads which format radio button is checked, saves
 * the editor's screenshot in that format, then sets the editor's showAdOnExit flag.
 */
package app.imageedit;

import android.content.DialogInterface;
import android.widget.RadioButton;

import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class ExportFormatListener implements DialogInterface.OnClickListener {
	public final makeImage editor;
	public final RadioButton pngButton, jpgButton;

	public ExportFormatListener(makeImage editor, RadioButton pngButton, RadioButton jpgButton) {
		this.editor = editor;
		this.pngButton = pngButton;
		this.jpgButton = jpgButton;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		String format;
		// Only the PNG button is tested, so any other state, including neither button checked,
		// exports as "jpg".
		if (pngButton.isChecked()) {
			format = "png";
		} else {
			format = "jpg";
		}
		makeImage.saveScreenshot(editor, format);
		editor.showAdOnExit = true;
	}
}
