/*
 * Dialog confirm handler that shows or hides the activity's waterMarkContainer depending on which
 * of two radio buttons is checked when the dialog button is pressed.
 */
package app.imageedit;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;

import developer.prabir.smsfile.makeImage;

public class VisibilityChoiceListener implements DialogInterface.OnClickListener {
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final makeImage activity;

    public VisibilityChoiceListener(makeImage activity, RadioButton firstRadio, RadioButton secondRadio) {
        this.activity = activity;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Options stay visible unless only the second choice is checked
        if (firstRadio.isChecked()) {
            // The first choice is tested before the second, so it wins if both are checked.
            activity.waterMarkContainer.setVisibility(View.VISIBLE);
        } else if (secondRadio.isChecked()) {
            // GONE rather than INVISIBLE also removes the container from layout, so neighbouring
            // views can take its space.
            activity.waterMarkContainer.setVisibility(View.GONE);
        } else {
            // With neither choice checked the container is shown, the same as with the first
            // choice.
            activity.waterMarkContainer.setVisibility(View.VISIBLE);
        }
    }
}
