/*
 * Seek-bar listener that sets the blur radius of the shared EditText's shadow while keeping its
 * offset and colour, saves the raw progress in the editor and turns the shadow switch on.
 */
package app.imageedit;

import android.widget.SeekBar;

import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class ShadowBlurListener implements SeekBar.OnSeekBarChangeListener {
	public final makeImage editor;

	public ShadowBlurListener(makeImage editor) {
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Integer division quarters the progress: 10 gives radius 2, and 0 to 3 all give 0.
		makeImage.editText.setShadowLayer(progress / 4, makeImage.editText.getShadowDx(), makeImage.editText.getShadowDy(), makeImage.editText.getShadowColor());
		editor.shadowRadius = progress;
		editor.shadowSwitch.setChecked(true);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
