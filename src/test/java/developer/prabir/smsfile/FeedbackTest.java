/*
 * Checks the feedback screen's send button. send() fills the name and message fields and clicks
 * send, and each test then reads from the application shadow what the activity tried to start. One
 * test inspects the email chooser and its payload. The other makes the start fail so that the
 * error toast shows.
 */
package developer.prabir.smsfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh activity for each call, so the field values and the click never carry over
     * between tests.
     */
    private FeddbackActivity send() {
        FeddbackActivity f = Robolectric.buildActivity(FeddbackActivity.class).setup().get();
        ((EditText) f.findViewById(R.id.userNameId)).setText("Ann");
        ((EditText) f.findViewById(R.id.userIssueId)).setText("Fonts are small");
        f.findViewById(R.id.sendFeedbackId).performClick();
        return f;
    }

    /** Job 10: name and message go to an email chooser. */
    @Test
    public void sendOpensEmailChooser() {
        send();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        // The body is built as "Name: " + name + "\n Message: " + message, so with Ann and Fonts
        // are small it must match this text exactly, including the space after the newline.
        assertEquals("Name: Ann\n Message: Fonts are small", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A failure to start the chooser toasts. */
    @Test
    public void failureToasts() {
        // With checkActivities on, Robolectric throws for an intent that no activity resolves, so
        // nothing is recorded as started and the activity's failure branch shows the toast.
        shadowOf(app).checkActivities(true);
        send();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("No email clients installed.", ShadowToast.getTextOfLatestToast());
    }
}
