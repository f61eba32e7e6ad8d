/*
 * Robolectric tests for the Message activity, which lists a category's texts in a RecyclerView.
 * open() starts it with a "Category" and "List" intent built from the birth_sms resource array,
 * then runs the main looper until the adapter holds every string. row() returns one laid-out row,
 * and each test clicks or reads through it. The tests cover the title and row texts, the toast
 * shown without extras, the Edit, Copy and Share buttons on a row, and the options-menu share.
 */
package developer.prabir.smsfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Copied into an ArrayList because putStringArrayListExtra accepts only that type. It also
     * serves as the expected row texts in order.
     */
    private final ArrayList<String> list =
            new ArrayList<>(Arrays.asList(app.getResources().getStringArray(R.array.birth_sms)));

    /** Opens the list as MainActivity does, waits until the loader has fed every message, lays it out. */
    private Message open() throws InterruptedException {
        Intent intent = new Intent(app, Message.class).putExtra("Category", "Birthday")
                .putStringArrayListExtra("List", list);
        Message m = Robolectric.buildActivity(Message.class, intent).setup().get();
        // Five-second deadline: the loop stops when the count reaches list.size() or time runs
        // out. On timeout the count assertion in listShowsCategoryMessages fails instead of
        // hanging.
        long end = System.currentTimeMillis() + 5000;
        while (m.adapter.getItemCount() < list.size() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // A 5 ms pause between idles lets time pass while the count catches up, so the loop
            // doesn't spin.
            Thread.sleep(5);
        }
        // One last idle runs whatever was posted after the final item, so every row is laid out
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    private static View row(Message m, int position) {
        // findViewHolderForAdapterPosition gives null for a position that isn't laid out, so this
        // call throws for rows off screen.
        return ((RecyclerView) m.findViewById(R.id.RecyclerView3)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Job 8: the category's messages appear with the category as title. */
    @Test
    public void listShowsCategoryMessages() throws Exception {
        Message m = open();
        assertEquals("Birthday", m.getSupportActionBar().getTitle());
        assertEquals(list.size(), m.adapter.getItemCount());
        for (int i = 0; i < list.size(); i++)
            assertEquals(list.get(i), ((TextView) row(m, i).findViewById(R.id.smsTextId)).getText().toString());
    }

    /** Without extras the list toasts "Don't match". */
    @Test
    public void noExtrasToasts() {
        Robolectric.buildActivity(Message.class).setup();
        assertEquals("Don't match", ShadowToast.getTextOfLatestToast());
    }

    /** Job 9: a row's Edit opens the editor with its text, Copy clips it, Share sends it. */
    @Test
    public void rowEditCopyShare() throws Exception {
        // Row 1 is used, so birth_sms needs at least two entries.
        View row = row(open(), 1);
        String text = list.get(1);
        row.findViewById(R.id.editSmsToImageId).performClick();
        // getNextStartedActivity takes the started intents in order, so each click's intent is
        // read right after that click.
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(makeImage.class.getName(), edit.getComponent().getClassName());
        assertEquals(text, edit.getStringExtra("EditText"));
        row.findViewById(R.id.copySmsId).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.shareSmsId).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT, and that intent holds
        // the row text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Job 7 (message list): the options menu Share offers the share text through a chooser. */
    @Test
    public void menuShareOffersApp() throws Exception {
        shadowOf(open()).clickMenuItem(R.id.ShareId);
        MainActivityTest.assertShareChooser(shadowOf(app).getNextStartedActivity());
    }
}
