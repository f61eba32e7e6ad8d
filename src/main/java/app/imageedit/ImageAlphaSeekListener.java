/*
 * Seek bar listener that fades the activity's logoImageView by setting its image alpha inversely
 * to the bar's progress.
 */
package app.imageedit;

import android.widget.SeekBar;

import developer.prabir.smsfile.makeImage;

public class ImageAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final makeImage activity;

    public ImageAlphaSeekListener(makeImage activity) {
        this.activity = activity;
    }
    /**
     * Example: progress 0 gives alpha 255, fully opaque, and progress 100 gives alpha 155.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Higher progress makes the image more transparent
        activity.logoImageView.setImageAlpha(255 - progress);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
