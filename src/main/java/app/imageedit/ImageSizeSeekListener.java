/*
 * Seek bar listener that resizes logoImageView to a square whose side in pixels is the bar's
 * progress.
 */
package app.imageedit;

import android.widget.RelativeLayout;
import android.widget.SeekBar;

import developer.prabir.smsfile.makeImage;

public class ImageSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final makeImage activity;

    public ImageSizeSeekListener(makeImage activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Resize the image to a square of the progress value, keeping its position
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(progress, progress);
        // The params are new, so the margins stored in the activity by the margin listeners must
        // be reapplied or the image would jump to the top-left. Progress 200 with margins 30 and
        // 50 gives a 200 by 200 view placed 30 right and 50 down.
        params.setMargins(activity.leftMargin, activity.topMargin, 0, 0);
        activity.logoImageView.setLayoutParams(params);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
