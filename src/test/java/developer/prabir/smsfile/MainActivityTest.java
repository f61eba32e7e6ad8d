/*
 * Exercises the home screen under Robolectric. home() builds a fresh MainActivity and next() pops
 * the next intent the app started. The rate-prompt tests drive the activity through the
 * RateDetails preferences. Storage permission is granted before each test, so tests that need the
 * denied path revoke it first. Permission and rate state are read when the activity launches, so
 * each changed state needs a new home().
 */
package developer.prabir.smsfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.navigation.NavigationView;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One day in milliseconds, 86,400,000. The L suffix keeps the sums with currentTimeMillis in
     * long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the preferences file the activity uses for the rate prompt. Robolectric resets app
     * state between tests, so each test starts with no stored date.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("RateDetails", Context.MODE_PRIVATE);

    @Before
    public void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Package-private and static so that other tests can reuse it. It expects a chooser wrapping a
     * plain-text ACTION_SEND that carries share_text.
     */
    static void assertShareChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.share_text),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Job 2: granted -> categories wired and shown; denied -> the denied panel. */
    @Test
    public void storagePermissionGate() {
        MainActivity a = home();
        // performClick alone would not show wiring, so hasOnClickListeners checks that a category
        // got its listener once permission was found granted.
        assertTrue(a.findViewById(R.id.eid_layout_id).hasOnClickListeners());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mainRelativeLayoutId).getVisibility());
        // Denying after a was built shows that the gate is checked per launch: d is a new activity
        // that finds the permission missing and asks with request code 1011.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity d = home();
        assertEquals(1011, shadowOf(d).getLastRequestedPermission().requestCode);
        // Robolectric does not answer a permission request, so the result is delivered by hand; a
        // denied result must leave the categories without listeners.
        d.onRequestPermissionsResult(1011, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(d.findViewById(R.id.eid_layout_id).hasOnClickListeners());
        assertEquals(View.GONE, d.findViewById(R.id.mainRelativeLayoutId).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.ifPermissionDeniedId).getVisibility());
    }

    /** Granted result wires the categories; another request code shows the denied panel and toast. */
    @Test
    public void permissionResultBranches() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        MainActivity a = home();
        // A granted result under code 1011 wires the categories even though the permission check
        // at launch failed.
        a.onRequestPermissionsResult(1011, perm, granted);
        assertTrue(a.findViewById(R.id.eid_layout_id).hasOnClickListeners());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mainRelativeLayoutId).getVisibility());
        MainActivity b = home();
        // Code 7 is not the activity's request code, so even a granted result array is treated as
        // a denial, with the denied panel and toast.
        b.onRequestPermissionsResult(7, perm, granted);
        assertEquals(View.GONE, b.findViewById(R.id.mainRelativeLayoutId).getVisibility());
        assertEquals(View.VISIBLE, b.findViewById(R.id.ifPermissionDeniedId).getVisibility());
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
    }

    /** Job 3: each of the 18 categories opens Message with its title and string array. */
    @Test
    public void categoryTapsOpenMessage() {
        MainActivity a = home();
        // Each row holds the category's view id, the expected Category extra, and the string array
        // whose contents must arrive as the List extra.
        Object[][] cases = {
            {R.id.anniversary_layout_id, "Anniversary", R.array.anni_message},
            {R.id.friendship_day_layout_id, "Friendship", R.array.friendship_sms},
            {R.id.good_night_layout_id, "Night", R.array.good_night_sms},
            {R.id.good_morning_layout_id, "Morning", R.array.good_morning_sms},
            {R.id.funny_messages_layout_id, "Funny", R.array.funny_sms},
            {R.id.birthday_layout_id, "Birthday", R.array.birth_sms},
            {R.id.valentine_layout_id, "Valentine", R.array.valentine_day_sms},
            {R.id.Romantic_love_layout_id, "Romantic", R.array.romance_sms},
            {R.id.Propose_day_msg_layout_id, "Propose Day", R.array.propose_day_sms},
            {R.id.Propose_msg_layout_id, "Propose", R.array.proposal_sms},
            {R.id.sad_love_layout_id, "Sad", R.array.sad_love_sms},
            {R.id.kiss_day_layout_id, "Kiss", R.array.kiss_day_sms},
            {R.id.hug_day_layout_id, "Hug", R.array.hug_day_sms},
            {R.id.new_year_layout_id, "New Year", R.array.new_year_sms},
            {R.id.eid_layout_id, "Eid", R.array.eid_sms},
            {R.id.diwali_layout_id, "Diwali", R.array.diwali_sms},
            {R.id.durga_puja_layout_id, "Durga Puja", R.array.durga_puja_sms},
            {R.id.break_up_layout_id, "BreakUp", R.array.break_up_sms},
        };
        for (Object[] c : cases) {
            // performClick returns true only when a click listener ran, so this also asserts that
            // each layout was wired.
            assertTrue(a.findViewById((Integer) c[0]).performClick());
            Intent i = next();
            assertEquals(Message.class.getName(), i.getComponent().getClassName());
            assertEquals(c[1], i.getStringExtra("Category"));
            // The List extra must equal the whole resource array in order, compared as lists.
            assertEquals(Arrays.asList(a.getResources().getStringArray((Integer) c[2])),
                    i.getStringArrayListExtra("List"));
        }
    }

    /** Job 4: the floating button opens the editor and toasts. */
    @Test
    public void floatingButtonOpensEditor() {
        home().findViewById(R.id.mainFloatingActionButtonId).performClick();
        assertEquals(makeImage.class.getName(), next().getComponent().getClassName());
        assertEquals("Write your messages..", ShadowToast.getTextOfLatestToast());
    }

    /** Job 5: due with count 0 -> rate dialog; text opens the store (web if none), image closes, date +3 days. */
    @Test
    public void duePromptShowsRateDialog() {
        // A due date one second in the past together with count 0 makes this launch the one that
        // shows the rate dialog.
        prefs.edit().putLong("ImportantDate", System.currentTimeMillis() - 1000).putInt("HowManyTimes", 0).commit();
        home();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rateMeTextViewId).performClick();
        // checkActivities is still off, so Robolectric records the market intent without needing
        // anything to resolve it.
        assertEquals("market://details?id=" + app.getPackageName(), next().getDataString());
        // From here a start needs a resolving activity. Nothing handles the market URI, so the
        // second tap falls back to the web URL, which the fake browser entry resolves.
        shadowOf(app).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        dialog.findViewById(R.id.rateMeTextViewId).performClick();
        assertEquals(web, next().getDataString());
        dialog.findViewById(R.id.dismissDialogImageId).performClick();
        assertFalse(dialog.isShowing());
        // Closing reschedules the prompt to now plus 3 days, that is 259,200,000 ms later, within
        // a one-minute tolerance for the time the test takes.
        assertEquals(System.currentTimeMillis() + 3 * DAY, prefs.getLong("ImportantDate", 0), 60000);
        assertEquals(0, prefs.getInt("HowManyTimes", -1));
    }

    /** Rate schedule: first launch only schedules; not yet due and other counts show nothing, change nothing. */
    @Test
    public void ratePromptSchedule() {
        // With no stored date, the first launch only writes now plus 3 days and count 0, and shows
        // no dialog.
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(System.currentTimeMillis() + 3 * DAY, prefs.getLong("ImportantDate", 0), 60000);
        assertEquals(0, prefs.getInt("HowManyTimes", -1));
        // A date one day ahead is not yet due, so the launch leaves it exactly as written.
        long due = System.currentTimeMillis() + DAY;
        prefs.edit().putLong("ImportantDate", due).commit();
        home();
        assertEquals(due, prefs.getLong("ImportantDate", 0));
        // A stored date of 1 is long past, but count 2 keeps the dialog away and leaves the date
        // at 1.
        prefs.edit().putLong("ImportantDate", 1).putInt("HowManyTimes", 2).commit();
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, prefs.getLong("ImportantDate", 0));
    }

    /** Job 6: the toolbar toggle opens the drawer, back closes it; its items open feedback and share. */
    @Test
    public void drawerOpensClosesAndItemsAct() {
        MainActivity a = home();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The drawer toggle is found as the toolbar's ImageButton child, by type rather than by
        // id.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        settle(a);
        assertTrue(a.drawerLayout.isDrawerOpen(Gravity.START));
        // Back with the drawer open closes only the drawer; the activity must not finish.
        a.onBackPressed();
        settle(a);
        assertFalse(a.drawerLayout.isDrawerVisible(Gravity.START));
        assertFalse(a.isFinishing());
        NavigationView nav = a.findViewById(R.id.nav_view);
        // performIdentifierAction runs the menu item as if it were tapped, which reaches the
        // navigation view's item-selected listener.
        nav.getMenu().performIdentifierAction(R.id.nav_feedback_id, 0);
        assertEquals(FeddbackActivity.class.getName(), next().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_share_id, 0);
        assertShareChooser(next());
    }

    /** Job 7 (home): the options menu Share offers the share text through a chooser. */
    @Test
    public void menuShareOffersApp() {
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(home()).clickMenuItem(R.id.ShareId));
        assertShareChooser(next());
    }

    /** Lets the drawer's slide run to its end: frames pass and the drawer computes its scroll. */
    private static void settle(MainActivity a) {
        // A hundred 16 ms steps give 1.6 s of frames. computeScroll is called by hand because it
        // is what advances the drawer's scroller toward its end position.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            a.drawerLayout.computeScroll();
        }
    }
}
