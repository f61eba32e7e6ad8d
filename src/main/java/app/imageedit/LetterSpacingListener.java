/*
 * Seek-bar listener that sets the letter spacing of the editor's shared EditText from the bar's
 * progress; only progress changes are handled.
 */
package app.imageedit;

import android.widget.SeekBar;

import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class LetterSpacingListener implements SeekBar.OnSeekBarChangeListener {
	public final makeImage editor;

	public LetterSpacingListener(makeImage editor) {
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Letter spacing is in ems, so progress 25 gives 0.5 em and progress 0 removes extra
		// spacing.
		makeImage.editText.setLetterSpacing(progress / 50f);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
