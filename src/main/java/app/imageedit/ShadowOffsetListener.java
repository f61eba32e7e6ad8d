/*
 * Seek-bar listener that moves the shadow of the shared EditText diagonally, keeping its blur
 * radius and colour, stores the raw progress in the editor and turns the shadow switch on.
 */
package app.imageedit;

import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import developer.prabir.smsfile.R;
import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class ShadowOffsetListener implements SeekBar.OnSeekBarChangeListener {
	public final makeImage editor;

	public ShadowOffsetListener(makeImage editor) {
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Both branches use the same offset, progress minus 20 on both axes: 20 centres the
		// shadow, 0 gives -20 and 35 gives 15.
		if (makeImage.editText.getShadowColor() == ContextCompat.getColor(editor, R.color.black)) {
			makeImage.editText.setShadowLayer(makeImage.editText.getShadowRadius(), progress - 20, progress - 20, ContextCompat.getColor(editor, R.color.black));
		} else {
			makeImage.editText.setShadowLayer(makeImage.editText.getShadowRadius(), progress - 20, progress - 20, makeImage.editText.getShadowColor());
		}
		// The raw progress is stored, not the shifted offset.
		editor.shadowOffset = progress;
		editor.shadowSwitch.setChecked(true);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
