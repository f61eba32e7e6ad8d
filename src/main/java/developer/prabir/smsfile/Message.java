/*
 * Lists the messages of one category. The title and the messages arrive as the "Category" and
 * "List" extras: the title goes on the action bar, and a MessageLoader thread feeds the messages
 * into SmsAdapter's static items list. The thread does no list work itself, because each insert
 * and refresh is posted to the UI thread. onCreate requests a banner ad and an interstitial ad,
 * and onBackPressed can show the interstitial before the activity finishes. The activity also acts
 * as the adapter's SmsItemListener.
 */
package developer.prabir.smsfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.imageedit.SmsAdapter;

import java.util.List;

public class Message extends AppCompatActivity implements SmsAdapter.SmsItemListener {

    public RecyclerView recyclerView;

    public String category;
    public SmsAdapter adapter;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public int state = 1;
    /**
     * While this is false, back goes straight to the superclass.
     */
    public boolean pendingExit =false;

    @Override
    public void onBackPressed() {




        // The interstitial is shown on back only while pendingExit is set and the ad is loaded.
        // In that case the activity finishes from the listener rather than here.
        if(pendingExit && interstitialAd.isLoaded()){
            interstitialAd.show();

            interstitialAd.setAdListener( new AdListener() {
                @Override
                public void onAdClosed() {

                    pendingExit = false;
                    state=2;
                   Message.this.finish();

                }
            });
        }
        else  super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);



        //        Full Screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        };

        // initialize the mobile ads SDK
        MobileAds.initialize(this, initializationListener);


        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        AdRequest adRequest2 = new AdRequest.Builder().build();
        // The interstitial is loaded up front so it has time to be ready, since back only shows it
        // when isLoaded is true.
        interstitialAd.loadAd(adRequest2);



        recyclerView = findViewById(R.id.RecyclerView3);
        // Row content does not change the RecyclerView's own size, which lets it skip a full
        // relayout when the data changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));



        Bundle bundle = getIntent().getExtras();

        if(bundle != null){

           category = bundle.getString("Category");
           getSupportActionBar().setTitle(category);
           // The adapter is attached before the loader starts so each posted insert has an adapter
           // to notify.
           adapter = new SmsAdapter(this,this);
           recyclerView.setAdapter(adapter);

           MessageLoader loader = new MessageLoader(bundle.getStringArrayList("List"));
            loader.start();
        }
        else {
            Toast.makeText(this, "Don't match", Toast.LENGTH_LONG).show();
        }



    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_layout, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();




        if(id == R.id.ShareId){

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareBody = getString(R.string.share_text);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Make messaging more easy");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sendIntent, "Share with"));



        }


        // Unlike on the home screen, items not handled here are passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Background thread that hands the messages to the UI thread one at a time.
     */
    public class MessageLoader extends Thread {

        public List<String> messages;


        public MessageLoader(List<String> messages) {
            this.messages = messages;

        }

        @Override
        public void run() {

            for (int i = 0; i < messages.size(); i++) {
            final int index = i;
            // Runnables run on the UI thread in the order they are posted, so the inserts happen
            // at index 0, 1, 2 and so on. A three-message list makes three posts, each followed by
            // a full refresh. index is copied because each runnable needs its own final value for
            // its pass.
            runOnUiThread( new Runnable() {
                        public void run() {

                            SmsAdapter.items.add(index, messages.get(index));
                            // notify the adapter that its data changed
                            adapter.notifyDataSetChanged();
                        }

                    }
            );
            }

        }
    }
}
