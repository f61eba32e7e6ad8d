/*
 * Launches the app under Robolectric the way the launcher would and saves what appears. open()
 * builds whatever activity an intent names, and save() renders that activity's decor view to a PNG
 * file. start() waits out the splash, idles the main looper so posted work runs, and joins the
 * splash's loader thread. It then opens the activity the splash started.
 */
package developer.prabir.smsfile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): launches the app's launcher activity from the manifest as
 * Android does, lets the splash finish, lands on the home screen with storage permission granted,
 * and writes a PNG of each screen it reaches to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cast holds because the launch intent resolves to Splash_screen; its loaderThread is
        // joined below.
        Splash_screen splash = (Splash_screen) open(launch);
        // The real sleep lets the splash's background work advance; the idle that follows runs
        // whatever it posted to the main thread.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        save(splash, "1-splash");
        // Joining makes sure the loader thread has finished, so the next activity it starts is
        // already queued when it is read.
        splash.loaderThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        save(open(shadowOf(app).getNextStartedActivity()), "2-home");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Robolectric does not launch a started activity by itself, so the class is resolved from
        // the intent's component and built here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Started " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // setup() has already laid out the decor view, which gives the bitmap a non-zero width and
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
