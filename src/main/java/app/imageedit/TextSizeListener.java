/*
 * Seek-bar listener that sets the text size of the editor's shared EditText from the bar's
 * progress; the touch callbacks do nothing.
 */
package app.imageedit;

import android.widget.SeekBar;

import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
	public final makeImage editor;

	public TextSizeListener(makeImage editor) {
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The one-argument setTextSize uses scaled pixels, so progress 24 gives 24 sp and 0 gives
		// zero size.
		makeImage.editText.setTextSize(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
