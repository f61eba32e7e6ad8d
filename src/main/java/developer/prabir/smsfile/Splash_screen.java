/*
 * Shows a splash progress bar and then opens MainActivity. A background thread starts progress at
 * 1 and raises it by 2 while it is at most 100. At each step it posts a SplashProgressUpdater
 * built on this activity to the main-thread handler and then sleeps 100 ms. That makes 50 posts
 * (1, 3, ..., 99), about five seconds in all. Back sets cancelled, which the thread checks only
 * after its loop, so the thread then ends without starting MainActivity.
 */
package developer.prabir.smsfile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.imageedit.SplashProgressUpdater;

public class Splash_screen extends AppCompatActivity {


    public TextView progressText;
    public ProgressBar progressBar;
    //Max 100
    public int progress;
    public boolean cancelled = false;
    /**
     * Created while the activity is being built on the main thread, so the posted updaters run on
     * that thread.
     */
    public Handler handler = new Handler();
    public Thread loaderThread;

    @Override
    public void onBackPressed() {
        cancelled = true;
        super.onBackPressed();
        Splash_screen.this.finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A theme without an action bar makes this throw; the exception is printed and
            // start-up continues.
            this.getSupportActionBar().hide();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //        Full Screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        progressBar = findViewById(R.id.progressId);
        progressText = findViewById(R.id.progressTextId);
        // start the progress bar animation

        loaderThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Advance the progress in a background thread

                progress = 1;
                while (progress <= 100) {
                    // Update the progress bar
                    handler.post(new SplashProgressUpdater(Splash_screen.this));
                    try {
                        // Sleep for 100 milliseconds.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts that pause short, and the loop continues.
                        e.printStackTrace();
                    }

                    progress+=2;

                }
                // go to MainActivity
                if(!cancelled){
                    startActivity(new Intent(Splash_screen.this, MainActivity.class));
                    Splash_screen.this.finish();

                }

            }
        });

        loaderThread.start();


    }




}
