/*
 * Click handler that closes its dialog, hides the background seek bar and the background list, and
 * asks the editor to pick an image with the "image" request.
 */
package app.imageedit;

import android.app.AlertDialog;
import android.view.View;

import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class ImageOptionListener implements View.OnClickListener {
	public final makeImage editor;
	public final AlertDialog dialog;

	public ImageOptionListener(makeImage editor, AlertDialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Hiding both first leaves neither the layer seek bar nor the template list on screen
		// while an image is chosen.
		editor.backgroundLayerSeekBar.setVisibility(View.GONE);
		editor.backgroundRecycler.setVisibility(View.GONE);
		editor.pickImage("image");
	}
}
