/*
 * Seek bar listener that rotates the activity's logoImageView by the bar's progress, taken as
 * degrees.
 */
package app.imageedit;

import android.widget.SeekBar;

import developer.prabir.smsfile.makeImage;

public class ImageRotationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final makeImage activity;

    public ImageRotationSeekListener(makeImage activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setRotation turns clockwise about the view's pivot, its centre by default, so progress
        // 90 gives a quarter turn.
        activity.logoImageView.setRotation(progress);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
