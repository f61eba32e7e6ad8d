/*
 * Robolectric test of Splash_screen: its progress shows in progressBar and progressText, then it
 * moves on to MainActivity. One splash is fully set up and then left with back. A second is only
 * created, and the main looper is run while its loaderThread is alive, recording each distinct
 * progress value shown. The test checks that the values rise strictly from 1 to 99, that both
 * splashes finish, and that exactly one MainActivity start happens.
 */
package developer.prabir.smsfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Job 1: 1%..99% in bar and text, then MainActivity; a splash left with back opens nothing. */
    @Test
    public void progressThenHomeAndBackCancels() throws Exception {
        Splash_screen left = Robolectric.buildActivity(Splash_screen.class).setup().get();
        left.onBackPressed();
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).create().get();
        List<Integer> seen = new ArrayList<>();
        while (splash.loaderThread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            String text = splash.progressText.getText().toString();
            // The text stays empty until the first update, so those rounds are skipped.
            if (!text.isEmpty()) {
                assertEquals(splash.progressBar.getProgress() + "%", text);
                int p = splash.progressBar.getProgress();
                // Only a change from the last recorded value is added, so repeated polls of the
                // same value don't break the strictly-rising check.
                if (seen.isEmpty() || seen.get(seen.size() - 1) != p) seen.add(p);
            }
            Thread.sleep(5);
        }
        // Waits for the backed-out splash's thread too, so anything it would start has been posted
        // before the count below.
        left.loaderThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, (int) seen.get(0));
        assertEquals(99, (int) seen.get(seen.size() - 1));
        for (int i = 1; i < seen.size(); i++) assertTrue(seen.get(i) > seen.get(i - 1));
        assertTrue(left.isFinishing());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // No second start is recorded, so the backed-out splash opened nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
