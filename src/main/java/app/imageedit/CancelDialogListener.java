/*
 * Dialog button handler that cancels the dialog it was pressed on, whatever button index arrives.
 */
package app.imageedit;

import android.content.DialogInterface;

import developer.prabir.smsfile.makeImage;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final makeImage activity;

    public CancelDialogListener(makeImage activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling also triggers the dialog's cancel listener, if one is set.
        dialog.cancel();
    }
}
