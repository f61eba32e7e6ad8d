package developer.prabir.smsfile;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import c.b.b.a.a.e_2;
import c.b.b.a.a.k;
import c.b.b.a.a.p;
import c.b.b.a.e.a.a0;
import c.b.b.a.e.a.ao2;
import c.b.b.a.e.a.bo2;
import c.b.b.a.e.a.fb;
import c.b.b.a.e.a.ml2;
import c.b.b.a.e.a.pm2;
import c.b.b.a.e.a.pn;
import c.b.b.a.e.a.wa;
import c.b.b.a.e.a.yn2;
import c.b.b.a.e.a.zn2;

import com.google.android.gms.ads.AdView;

import app.imageedit.SmsAdapter;

import java.util.List;

/**
 * Lists the messages of one category passed in the intent, with a banner ad and an interstitial
 * ad.
 */
public class Message extends AppCompatActivity implements SmsAdapter.SmsItemListener {

    public RecyclerView recyclerView;

    public String category;
    public SmsAdapter adapter;
    public AdView adView;
    public k interstitialAd;
    public int state = 1;
    public boolean pendingExit =false;

    @Override
    public void onBackPressed() {




        // The interstitial is shown on back only while pendingExit is set and the ad reports a().
        // In that case the activity finishes from the listener rather than here.
        if(pendingExit && interstitialAd.a()){
            interstitialAd.f();

            interstitialAd.c( new c.b.b.a.a.c_2() {
                @Override
                public void a() {

                    // Cleared before finishing so a later back press does not try to show the ad
                    // again.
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

        c.b.b.a.a.x.c_2 initializationListener = new c.b.b.a.a.x.c_2() {
            @Override
            public void a(c.b.b.a.a.x.b_2 status) {
            }
        };

        // initialize the mobile ads SDK
        zn2 settingManager = zn2.e();
        // Initialization runs under the lock on b. d marks it as started, so later callers only
        // queue their listener. If e is set, a() runs instead.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                zn2.e().a.add(initializationListener);
            } else if (settingManager.e) {
                settingManager.a();
            } else {
                settingManager.d = true;
                zn2.e().a.add(initializationListener);
                try {
                    // Created lazily on first use and then reused.
                    if (wa.b == null) {
                        wa.b = new wa();
                    }
                    wa.b.b(this, null);
                    settingManager.d(this);
                    settingManager.c_4.P3(settingManager.new a_2(null));
                    settingManager.c_4.W0(new fb());
                    settingManager.c_4.N0();
                    pm2 adsManager = settingManager.c_4;
                    yn2 callbackTarget = new yn2(settingManager, this);
                    adsManager.C7(null, new c.b.b.a.c.b_2<>(callbackTarget));
                    // The request configuration is forwarded only when either field differs from
                    // -1.
                    if (settingManager.g.a != -1 || settingManager.g.b != -1) {
                        p requestConfiguration = settingManager.g;
                        try {
                            settingManager.c_4.C1(new c.b.b.a.e.a.f_2(requestConfiguration));
                        } catch (RemoteException e) {
                            c.b.b.a.b.j.j.T2("Unable to set request configuration parcel.", e);
                        }
                    }
                    a0.a(this);
                    c.b.b.a.e.a.p<Boolean> flag = a0.y2;
                    // When the flag is off and b() does not end in "0", the listener is still
                    // called back, posted through pn.b.
                    if (!ml2.j.f.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        c.b.b.a.b.j.j.o3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new ao2(settingManager);
                        pn.b.post(new bo2(settingManager, initializationListener));
                    }
                } catch (RemoteException e) {
                    // A failure is only logged. The ad requests below are still made.
                    c.b.b.a.b.j.j.X2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }


        adView = findViewById(R.id.adView);
        e_2 adRequest = new e_2.a_2().a();
        adView.a(adRequest);

        interstitialAd = new k(this);
        interstitialAd.d("YOUR_INTERSTITIAL_AD_UNIT_ID");

        e_2 adRequest2 = new e_2.a_2().a();
        interstitialAd.b(adRequest2);



        recyclerView = findViewById(R.id.RecyclerView3);
        // Fixed size lets the list skip re-measuring itself when items are added.
        recyclerView.setHasFixedSize(true);
        // 1 = vertical orientation
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));



        Bundle bundle = getIntent().getExtras();

        // Without extras the title, adapter and loader are never set up, so the list stays empty.
        if(bundle != null){

           category = bundle.getString("Category");
           // The category name becomes the screen title.
           getSupportActionBar().setTitle(category);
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


        return super.onOptionsItemSelected(item);
    }


    /**
     * Feeds the message list to the adapter from a background thread, one item per UI-thread post.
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
            runOnUiThread( new Runnable() {
                        public void run() {

                            // Posts run in order, so index i is inserted after items 0..i-1. add
                            // throws if the list holds fewer than index items.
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
