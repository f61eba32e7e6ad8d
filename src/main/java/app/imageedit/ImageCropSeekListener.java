/*
 * Seek bar listener that switches the activity's imageView to centre-crop scaling and gives
 * editImageContainer a height in pixels equal to the bar's progress. The container keeps the full
 * parent width and stays centred in its parent.
 */
package app.imageedit;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import developer.prabir.smsfile.makeImage;

public class ImageCropSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final makeImage activity;

    public ImageCropSeekListener(makeImage activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Crop the background and resize its container height to the progress value
        activity.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A new params object replaces any earlier layout rules. Progress 400 gives a box as wide
        // as the parent and 400 pixels high.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, progress);
        // Without this rule RelativeLayout would place the container at the parent's top-left
        // instead of its centre.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.editImageContainer.setLayoutParams(params);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
