/*
 * Seek bar listener that paints the shared static editText's background with the light_black
 * colour and sets that background's alpha to the bar's progress, so dragging sets how opaque the
 * text's backdrop is.
 */
package app.imageedit;

import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import developer.prabir.smsfile.R;
import developer.prabir.smsfile.makeImage;

public class BackgroundSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final makeImage activity;

    public BackgroundSeekListener(makeImage activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        makeImage.editText.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_black));
        // Drawable alpha runs from 0, fully transparent, to 255, fully opaque, and the colour is
        // reapplied on every change before the alpha is set.
        makeImage.editText.getBackground().setAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
