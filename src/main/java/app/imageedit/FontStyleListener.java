/*
 * Dialog confirm handler that checks which of five style radio buttons is selected and passes the
 * matching style name, with the stored x and y, to makeImage.applyStyle. The buttons and positions
 * are captured when the dialog is built, but the buttons are read only when the dialog button is
 * clicked. If none is checked, a short "Not Match" toast appears and no style is applied.
 */
package app.imageedit;

import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.Toast;

import developer.prabir.smsfile.makeImage;

public class FontStyleListener implements DialogInterface.OnClickListener {
    public final int positionX;
    public final RadioButton boldButton;
    public final RadioButton italicButton;
    public final RadioButton underlineButton;
    public final RadioButton strikeButton;
    public final RadioButton boldItalicButton;
    public final int positionY;
    public final makeImage activity;

    /**
     * Parameter order is activity, bold, x, y, then italic, bold-italic, underline and strike; all
     * five buttons share one type, so a swapped argument still compiles but applies the wrong
     * style.
     */
    public FontStyleListener(makeImage activity, RadioButton boldButton, int x, int y, RadioButton italicButton, RadioButton boldItalicButton, RadioButton underlineButton, RadioButton strikeButton) {
        this.activity = activity;
        this.boldButton = boldButton;
        this.positionX = x;
        this.italicButton = italicButton;
        this.boldItalicButton = boldItalicButton;
        this.underlineButton = underlineButton;
        this.strikeButton = strikeButton;
        this.positionY = y;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Apply the style of whichever radio button is checked
        if (boldButton.isChecked()) {
            // Buttons are tested in this order, so if more than one is checked the earliest test
            // in the chain wins.
            makeImage.applyStyle(activity, "Bold", positionX, positionY);
        } else if (italicButton.isChecked()) {
            makeImage.applyStyle(activity, "Italic", positionX, positionY);
        } else if (boldItalicButton.isChecked()) {
            makeImage.applyStyle(activity, "Bold-Italic", positionX, positionY);
        } else if (underlineButton.isChecked()) {
            makeImage.applyStyle(activity, "Under", positionX, positionY);
        } else if (strikeButton.isChecked()) {
            makeImage.applyStyle(activity, "Strike", positionX, positionY);
        } else {
            Toast.makeText(activity, "Not Match", Toast.LENGTH_SHORT).show();
        }
    }
}
