/*
 * Serves as the home screen: each time it is created it runs a rate-me reminder kept in the
 * "RateDetails" preferences, sets up the toolbar and navigation drawer, and then checks
 * external-storage write permission before wiring the category cards. Only after setupViews has
 * run does a tap on a card reach onClick. onClick copies that category's string-array resource
 * into an ArrayList and starts Message with it under the "Category" and "List" extras, while the
 * floating button opens makeImage instead. The toolbar menu and the drawer share the shareApp
 * chooser. onRequestPermissionsResult decides whether the main layout or the permission-denied
 * layout is shown.
 */
package developer.prabir.smsfile;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.imageedit.MarketLinkListener;
import app.imageedit.ActivityDismissListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own listener for drawer items, view clicks, context menus and menu-item clicks, so
 * every card and the floating button go through the single onClick below.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener,
        View.OnCreateContextMenuListener ,MenuItem.OnMenuItemClickListener{



    public FloatingActionButton floatingActionButton;
    public DrawerLayout drawerLayout;



    /**
     * The category cards are filled in setupViews and stay null until write permission is granted,
     * so nothing may touch them before that. mainLayout and permissionDeniedLayout are found in
     * onCreate and switched by the permission result.
     */
    public RelativeLayout  romanticLoveLayout,
            proposeDayMsgLayout,sadLoveLayout,newYearLayout,
            proposeMsgLayout,eidLayout,anniversaryLayout,valentineLayout,
            birthdayLayout,diwaliLayout,kissDayLayout,durgaPujaLayout,
            breakUpLayout,hugDayLayout,friendshipDayLayout,goodNightLayout,
            goodMorningLayout,funnyMessagesLayout,permissionDeniedLayout,
            mainLayout;
    public ImageView firstImageView;

    /**
     * Static, so the AssetManager can be reached without a reference to this activity; it is
     * overwritten each time onCreate runs.
     */
    public static AssetManager assets;

    @Override
    public void onBackPressed() {


        // While the start drawer is open, back only closes it. Otherwise the activity handles it.
        if(drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else  super.onBackPressed();



    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Reminder date three days ahead of now, written whenever the reminder schedule is started
        // or restarted.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 3);
        SharedPreferences Mysp = getSharedPreferences("RateDetails", MODE_PRIVATE);
        SharedPreferences.Editor editor = Mysp.edit();
        // A missing key means first run, and the else branch only schedules the reminder. Later
        // runs compare now with the stored date; once that date has passed and HowManyTimes is 0,
        // the dialog appears and the date moves three days on. Example: a first start on day 0
        // stores day 3, a start on day 2 shows nothing, and a start on day 4 shows the dialog and
        // stores day 7.
        if (Mysp.contains("ImportantDate") || Mysp.contains("HowManyTimes")) {
            long today = Calendar.getInstance().getTimeInMillis();
            long important = Mysp.getLong("ImportantDate", (System.currentTimeMillis()));
            int HowManyTimes = Mysp.getInt("HowManyTimes", 1);
            // Before the due date, this commit writes no changes.
            if (today < important) {
                editor.commit();
            } else {
                if (HowManyTimes == 0) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.rate_me_dialog_layout, null);
                    TextView rateMeTextView = alertLayout.findViewById(R.id.rateMeTextViewId);
                    ImageView dismissImageView = alertLayout.findViewById(R.id.dismissDialogImageId);
                    alertDialogBuilder.setView(alertLayout);
                    // Back and outside taps do not close the dialog, so the listeners on its own
                    // views are the only way out.
                    alertDialogBuilder.setCancelable(false);

                    rateMeTextView.setOnClickListener(new MarketLinkListener(this));
                    // The dialog is created before the dismiss listener so that listener can be
                    // handed the dialog it closes.
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    dismissImageView.setOnClickListener(new ActivityDismissListener(this,alertDialog));
                    // A transparent window background leaves only the inflated layout's own shape
                    // visible.
                    alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    alertDialog.show();
                    // Rescheduling three days on makes the reminder repeat each time the due date
                    // passes, and HowManyTimes stays 0.
                    editor.putLong("ImportantDate", calendar.getTimeInMillis());
                    editor.putInt("HowManyTimes", 0);
                    editor.commit();
                }

            }
        } else {
            editor.putLong("ImportantDate", calendar.getTimeInMillis());
            editor.putInt("HowManyTimes", 0);
            editor.commit();
        }

        //        Full Screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.toolbar);


        // use the toolbar as the action bar
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawerLayoutId);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The toggle ties the toolbar's navigation icon to the drawer; the two string ids are the
        // accessibility descriptions for the open and closed states.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        // register the toggle as a drawer listener
        drawerLayout.addDrawerListener(drawerToggle);
        // sync the toggle indicator with the drawer state
        drawerToggle.syncState();

        firstImageView = findViewById(R.id.firstImageOnSliderId);



        assets = getAssets();


        mainLayout = findViewById(R.id.mainRelativeLayoutId);
        permissionDeniedLayout = findViewById(R.id.ifPermissionDeniedId);

        boolean flags;

        // WRITE_EXTERNAL_STORAGE decides whether the category cards become usable at all.
        flags = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if(flags){
            // Permission is already granted, so the cards are wired now and the main content is
            // shown.
            setupViews();


            mainLayout.setVisibility(View.VISIBLE);
            permissionDeniedLayout.setVisibility(View.GONE);

        }
        else {

            // Otherwise the app asks with request code 1011, which onRequestPermissionsResult
            // checks. The answer arrives asynchronously, so the cards stay unwired until then.
            ActivityCompat.requestPermissions(MainActivity.this, new
                    String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1011);

        }

    }



    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        // Adds nothing of its own, so the menu holds only what the superclass puts there.
        super.onCreateContextMenu(menu, v, menuInfo);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Returning false leaves the click unhandled, so normal menu processing continues.
        return false;
    }

    @Override
    public void onClick(View view) {

        // list and intent stay null for any view id not matched below, and in that case the launch
        // at the end is skipped.
        List<String> list = null;

        Intent intent = null;
        switch (view.getId()){

            case R.id.mainFloatingActionButtonId:

                // The floating button leaves intent null, so it opens the image screen without the
                // category extras.
                startActivity(new Intent(this, makeImage.class));
                Toast.makeText(this, "Write your messages..", Toast.LENGTH_LONG).show();




                break;
            case R.id.anniversary_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Anniversary");
                // Each category branch copies its string-array resource into a new ArrayList so
                // the messages can travel as a string-list extra.
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.anni_message))));
                break;
            case R.id.friendship_day_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Friendship");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.friendship_sms))));
                break;
            case R.id.good_night_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Night");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.good_night_sms))));
                break;

            case R.id.good_morning_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Morning");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.good_morning_sms))));
                break;
            case R.id.funny_messages_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Funny");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.funny_sms))));
                break;
            case R.id.birthday_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Birthday");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.birth_sms))));
                break;
            case R.id.valentine_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Valentine");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.valentine_day_sms))));
                break;
            case R.id.Romantic_love_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Romantic");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.romance_sms))));
                break;
            case R.id.Propose_day_msg_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Propose Day");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.propose_day_sms))));
                break;
            case R.id.Propose_msg_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Propose");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.proposal_sms))));
                break;

            case R.id.sad_love_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Sad");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.sad_love_sms))));
                break;
            case R.id.kiss_day_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Kiss");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.kiss_day_sms))));
                break;
            case R.id.hug_day_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Hug");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.hug_day_sms))));
                break;

            case R.id.new_year_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","New Year");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.new_year_sms))));
                break;
            case R.id.eid_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Eid");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.eid_sms))));
                break;
            case R.id.diwali_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Diwali");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.diwali_sms))));
                break;
            case R.id.durga_puja_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","Durga Puja");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.durga_puja_sms))));
                break;
            case R.id.break_up_layout_id:
                intent = new Intent(this,Message.class);
                intent.putExtra("Category","BreakUp");
                list = new ArrayList<String>(Arrays.asList((getResources().getStringArray(R.array.break_up_sms))));
                break;




        }

        if(intent != null){
            // The cast holds because every branch that sets intent also builds list as an
            // ArrayList. Message reads the list back under the same "List" key and uses "Category"
            // as its title.
            intent.putStringArrayListExtra("List",(ArrayList<String>) list);
            startActivity(intent);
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

            shareApp();

        }

        // Returning true for every id consumes each item here, including those other than ShareId,
        // so none of them reaches the superclass.
        return true;
    }

    /**
     * Drawer items: Feedback opens the feedback screen and Share offers the app. Either choice
     * closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_feedback_id) {
            startActivity(new Intent(this, FeddbackActivity.class));
        } else if (id == R.id.nav_share_id) {
            shareApp();
        }
        drawerLayout.closeDrawer(Gravity.START);
        // Returning true shows the chosen item as selected in the drawer.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean flags;

        // An empty grantResults array, which the platform delivers when the request is
        // interrupted, falls to the denied branch, and so does any other request code.
        if(requestCode ==1011 && grantResults.length >0){

            flags = grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED;
            if(flags){
                Toast.makeText(this, "Permission Granted..", Toast.LENGTH_SHORT).show();
                // Permission was granted after asking, so the cards are wired now and their clicks
                // start working from this point.
                setupViews();
            }else {

                // Permission was refused, so the main content is replaced by the permission-denied
                // layout.
                mainLayout.setVisibility(View.GONE);
                permissionDeniedLayout.setVisibility(View.VISIBLE);

            }

        }else {

            mainLayout.setVisibility(View.GONE);
            permissionDeniedLayout.setVisibility(View.VISIBLE);

            Toast.makeText(this, "Permission Denied.", Toast.LENGTH_SHORT).show();
        }



    }

    /**
     * Looks up every category card and the floating button and registers this activity as their
     * click listener. It must run after setContentView. It is called both from the granted check
     * in onCreate and from the permission result, and running it again only sets the same
     * listeners again.
     */
    public void setupViews(){

        floatingActionButton = findViewById(R.id.mainFloatingActionButtonId);
        anniversaryLayout = findViewById(R.id.anniversary_layout_id);
        birthdayLayout = findViewById(R.id.birthday_layout_id);
        breakUpLayout = findViewById(R.id.break_up_layout_id);
        diwaliLayout = findViewById(R.id.diwali_layout_id);
        eidLayout = findViewById(R.id.eid_layout_id);
        friendshipDayLayout = findViewById(R.id.friendship_day_layout_id);
        funnyMessagesLayout = findViewById(R.id.funny_messages_layout_id);
        goodMorningLayout = findViewById(R.id.good_morning_layout_id);
        goodNightLayout = findViewById(R.id.good_night_layout_id);
        hugDayLayout = findViewById(R.id.hug_day_layout_id);
        kissDayLayout = findViewById(R.id.kiss_day_layout_id);
        newYearLayout = findViewById(R.id.new_year_layout_id);
        proposeMsgLayout = findViewById(R.id.Propose_msg_layout_id);
        proposeDayMsgLayout = findViewById(R.id.Propose_day_msg_layout_id);
        romanticLoveLayout = findViewById(R.id.Romantic_love_layout_id);
        sadLoveLayout = findViewById(R.id.sad_love_layout_id);
        valentineLayout = findViewById(R.id.valentine_layout_id);
        durgaPujaLayout = findViewById(R.id.durga_puja_layout_id);

        anniversaryLayout.setOnClickListener(this);

        breakUpLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        diwaliLayout.setOnClickListener(this);
        durgaPujaLayout.setOnClickListener(this);
        eidLayout.setOnClickListener(this);
        friendshipDayLayout.setOnClickListener(this);
        funnyMessagesLayout.setOnClickListener(this);
        goodMorningLayout.setOnClickListener(this);
        goodNightLayout.setOnClickListener(this);
        hugDayLayout.setOnClickListener(this);

        kissDayLayout.setOnClickListener(this);
        newYearLayout.setOnClickListener(this);
        proposeMsgLayout.setOnClickListener(this);
        proposeDayMsgLayout.setOnClickListener(this);
        romanticLoveLayout.setOnClickListener(this);
        sadLoveLayout.setOnClickListener(this);
        valentineLayout.setOnClickListener(this);
        floatingActionButton.setOnClickListener(this);



    }

        /**
         * Opens the system chooser with a plain-text ACTION_SEND that carries the share_text
         * string. Both the toolbar Share item and the drawer's share entry use it.
         */
        public final void shareApp()
        {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = getString(R.string.share_text);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Convert Sms to Image status");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sendIntent, "Share with"));





        }
}
