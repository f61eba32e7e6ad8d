/*
 * Seek bar listener that moves logoImageView sideways by making the bar's progress its left
 * margin. It records that margin in the activity so the size and top-margin listeners keep it when
 * they rebuild the layout.
 */
package app.imageedit;

import android.widget.RelativeLayout;
import android.widget.SeekBar;

import developer.prabir.smsfile.makeImage;

public class LeftMarginSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final makeImage activity;

    public LeftMarginSeekListener(makeImage activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Move the image horizontally, keeping its size and top margin
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(activity.logoImageView.getWidth(), activity.logoImageView.getHeight());
        // The width and height come from the view's current size, so whatever the size listener
        // last set is kept. The top value is the activity's stored field, kept current by the
        // top-margin listener.
        params.setMargins(progress, activity.topMargin, 0, 0);
        // The size and top-margin listeners read this field when they create new params.
        activity.leftMargin = progress;
        activity.logoImageView.setLayoutParams(params);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
