/*
 * Seek-bar listener that sets the line spacing of the editor's shared EditText from the bar's
 * progress; the touch callbacks do nothing.
 */
package app.imageedit;

import android.widget.SeekBar;

import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class LineSpacingListener implements SeekBar.OnSeekBarChangeListener {
	public final makeImage editor;

	public LineSpacingListener(makeImage editor) {
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The first argument is extra spacing in pixels, twice the progress: progress 10 adds 20
		// px. The multiplier argument is 0.
		makeImage.editText.setLineSpacing(progress * 2, 0);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
