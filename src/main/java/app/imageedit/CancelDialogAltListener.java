/*
 * Dialog button handler that cancels the dialog it was pressed on, whatever button index is passed
 * in.
 */
package app.imageedit;

import android.content.DialogInterface;

import developer.prabir.smsfile.makeImage;

public class CancelDialogAltListener implements DialogInterface.OnClickListener {
    public final makeImage activity;

    public CancelDialogAltListener(makeImage activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also runs any cancel listener set on the dialog, unlike dismiss().
        dialog.cancel();
    }
}
