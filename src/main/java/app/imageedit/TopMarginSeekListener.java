/*
 * Seek bar listener that moves logoImageView up and down by making the bar's progress its top
 * margin. It records that margin in the activity so the size and left-margin listeners keep it
 * when they rebuild the layout.
 */
package app.imageedit;

import android.widget.RelativeLayout;
import android.widget.SeekBar;

import developer.prabir.smsfile.makeImage;

public class TopMarginSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final makeImage activity;

    public TopMarginSeekListener(makeImage activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Move the image vertically, keeping its size and left margin
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(activity.logoImageView.getWidth(), activity.logoImageView.getHeight());
        // The left value is the activity's stored field, kept current by the left-margin listener.
        // The view's current width and height keep the size unchanged.
        params.setMargins(activity.leftMargin, progress, 0, 0);
        // The size and left-margin listeners read this field when they create new params.
        activity.topMargin = progress;
        activity.logoImageView.setLayoutParams(params);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
