/*
 * Click handler that closes its dialog, switches the editor's image to CENTER_CROP scaling,
 * relabels the adjust button to match, and then opens the colour picker in its "background" mode.
 */
package app.imageedit;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class CenterCropListener implements View.OnClickListener {
	public final makeImage editor;
	public final AlertDialog dialog;

	public CenterCropListener(makeImage editor, AlertDialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		editor.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		editor.imageAdjustButton.setText("ScaleType (CENTER_CROP)");
		// The colour picker receives 0 for both of its index arguments here.
		editor.showColorPicker("background", 0, 0);
	}
}
