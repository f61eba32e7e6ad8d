/*
 * Runs an Android editor that turns text passed in the "EditText" intent extra into a picture. The
 * text sits in an EditText with a background ImageView and an optional logo ImageView, and saving
 * draws editImageContainer into a bitmap. onCreate binds the views, bottom sheets and listeners.
 * onClick, onCheckedChanged and the options menu then route each tap to a dialog, a sheet or a
 * direct change on a view. Per-range text styles are kept as an ordered list of TextStyle entries,
 * and applySpans replays the whole list onto the plain text after each addition. Picked images
 * come back through onActivityResult by request code, and saving runs saveScreenshot, then
 * saveBitmap, which writes through MediaStore from Android Q on and to a folder on external
 * storage before that.
 */
package developer.prabir.smsfile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import yuku.ambilwarna.AmbilWarnaDialog;

import app.imageedit.BackgroundAdapter;
import app.imageedit.BackgroundGradientListener;
import app.imageedit.BackgroundSeekListener;
import app.imageedit.BrandLogoSwitchListener;
import app.imageedit.CancelDialogAltListener;
import app.imageedit.CancelDialogListener;
import app.imageedit.CenterCropListener;
import app.imageedit.DragTouchListener;
import app.imageedit.EditorCancelListener;
import app.imageedit.EditorDismissListener;
import app.imageedit.ExportFormatListener;
import app.imageedit.FontListDialog;
import app.imageedit.FontStyleListener;
import app.imageedit.ImageAlphaSeekListener;
import app.imageedit.ImageCropSeekListener;
import app.imageedit.ImageOptionListener;
import app.imageedit.ImageRotationSeekListener;
import app.imageedit.ImageSizeSeekListener;
import app.imageedit.LeftMarginSeekListener;
import app.imageedit.LetterSpacingListener;
import app.imageedit.LineSpacingListener;
import app.imageedit.ShadowBlurListener;
import app.imageedit.ShadowOffsetListener;
import app.imageedit.ShadowSwitchListener;
import app.imageedit.SubTextBackListener;
import app.imageedit.PreviewDismissListener;
import app.imageedit.SubTextFontListener;
import app.imageedit.SubTextRangeListener;
import app.imageedit.SubTextApplyListener;
import app.imageedit.SubTextWatcher;
import app.imageedit.TemplatePickerListener;
import app.imageedit.TextSizeListener;
import app.imageedit.TextStyle;
import app.imageedit.TopMarginSeekListener;
import app.imageedit.VisibilityChoiceListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every tool view and as the checked-change listener for the three
 * text toggles, so onClick and onCheckedChanged both branch on the view id instead of using one
 * listener per view. Most fields are public, and the listener classes from app.imageedit receive
 * this activity in their constructors.
 */
public class makeImage extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Tool panels of the editor; onCreate makes each of them a click target that lands in onClick.
     * textColorLayout and shadowColorLayout also take the last picked colour as their background,
     * so they double as colour swatches.
     */
    public LinearLayout textLayout,backgroundLayout,imageAdjustmentLayout,
            fontStyleLayout,textShadowLayout,editBackgroundLayer,chooseExtraImageLayout,textColorLayout,shadowColorLayout,editWaterMarkLayout;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch shadowSwitch,brandLogoSwitch;
    public LinearLayout waterMarkContainer;
    public Button imageAdjustButton,chooseLogoButton,logoScaleTypeButton;
    /**
     * Static so the static dialog helpers can read the current selection from it. Each onCreate
     * reassigns it, so it refers to the view of the most recently created editor.
     */
    public static EditText editText;
    public ImageView alignRightIcon,alignCenterIcon,alignLeftIcon;
    public ToggleButton boldToggle,italicToggle,underlineToggle;
    public RecyclerView backgroundRecycler;
    /**
     * imageView holds the background (a picked image, a crop result or a solid colour) and
     * logoImageView the optional logo. The extra-image sheet sizes its seek bars from the current
     * widths and heights of both views.
     */
    public ImageView imageView,logoImageView;
    public SeekBar textSizeSeekBar,lineSpacingSeekBar,backgroundLayerSeekBar,adjustImageSeekBar;
    public SeekBar wordSpacingSeekBar,shadowOpacitySeekBar, textShadowPositionSeekBar;
    /**
     * pussianBlueColor is the starting colour shown by every colour picker this activity opens.
     */
    public int pussianBlueColor,blackColor;
    /**
     * Holds the Typeface style constant chosen with the whole-text toggles: NORMAL 0, BOLD 1,
     * ITALIC 2 or BOLD_ITALIC 3. Being static it outlives the activity, which is why onCreate
     * resets it.
     */
    public static int textStyle = 0;
    /**
     * Static like textStyle and reset to 0 in onCreate. After that the underline toggle stores -1
     * when switched on and -11 when switched off.
     */
    public static int underlineFlag = 0;

    public Uri selectedImageUri;
    public BackgroundAdapter backgroundAdapter;
    public ExtendedFloatingActionButton subFab;
    /**
     * The four bottom sheets the tool panels expand. onBackPressed collapses all of them in one
     * press before it lets the screen close.
     */
    public BottomSheetBehavior textSheet,imageAdjustSheet,textEffectSheet,extraImageSheet;
    /**
     * Both are set true in onCreate, and the sync menu item sets isActive true again.
     */
    public boolean isReady,isActive;
    /**
     * The exit ad is only shown while this is true and the ad has loaded. The ad's close handler
     * sets it back to false before finishing.
     */
    public boolean showAdOnExit = false;
    public Activity activity = null;
    public RelativeLayout editImageContainer;
    public SeekBar horizontalPositionSeekBar,verticalPositionSeekBar,sizeSeekBar,opacitySeekBar,rotationSeekBar;
    public Button rotationButton;
    /**
     * Resource id of the font chosen for the whole text, with 0 meaning none. When a style toggle
     * returns to normal, a non-zero id reloads that font and 0 falls back to the default typeface.
     */
    public static int fontResId;
    public InterstitialAd interstitialAd;
    public List<Integer> backgroundImages = new ArrayList<>();
    /**
     * savedText is the text the sync menu item puts back. onCreate fills it from initialText.
     */
    public String initialText,currentText,savedText;
    public int baselineLength;
    public float dragOffsetX,dragOffsetY;
    /**
     * rotationDegrees counts the rotation button's quarter turns and is always 0, 90, 180 or 270
     * after a tap. shadowRadius and shadowOffset are the shadow settings; the offset is used minus
     * 20, so the starting 30 gives a 10 px shift.
     */
    public int rotationDegrees,leftMargin,topMargin,shadowRadius,shadowOffset;
    public boolean hasBrandLogo;
    /**
     * Ordered log of per-range styles. applySpans rebuilds the text from scratch and replays every
     * entry each time, so an entry stays in effect until the sync item clears the list.
     */
    public ArrayList<TextStyle> styleSpans = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_image);
        // Full-screen flags hide the status bar while the editor is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getSupportActionBar().setTitle("Edit");

        activity = this;
        Intent intent = getIntent();
        // If the extra is missing this is null, and setText(null) shows an empty field.
        initialText = intent.getStringExtra("EditText");

        // The interstitial starts loading here so it may be ready by the time the user leaves.
        // onBackPressed checks isLoaded before showing it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        pussianBlueColor = ContextCompat.getColor(this,R.color.pussian_blue_dark);
        blackColor = ContextCompat.getColor(this,R.color.black);
        subFab = findViewById(R.id.subFabId);
        imageAdjustButton = findViewById(R.id.ImageAdjustmentButtonId);
        logoImageView = findViewById(R.id.brandLogoImageId);
        brandLogoSwitch = findViewById(R.id.brandLogoVisibilitySwitchId);
        chooseLogoButton = findViewById(R.id.chooseBrandLogoButtonId);
        logoScaleTypeButton = findViewById(R.id.brandImageScaleTypeButtonId);

        horizontalPositionSeekBar = findViewById(R.id.horizontalImagePositionSeekBarId);
        verticalPositionSeekBar = findViewById(R.id.verticalImagePositionSeekBarId);
        sizeSeekBar = findViewById(R.id.imageSizeSeekBarId);
        opacitySeekBar = findViewById(R.id.imageOpacitySeekBarId);
        rotationSeekBar = findViewById(R.id.imageRotationSeekBarId);


        View textOptionBottomSheet = findViewById(R.id.text_option_id);
        View textEffectBottomSheet = findViewById(R.id.textEffectLayoutId);
        View imageAdjustBottomSheet = findViewById(R.id.imageAdjustmentBottomSheetId);
        View extraImageBottomSheet = findViewById(R.id.extraImagePositionBottomSheetId);

        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
        // CoordinatorLayout, so all four sheet views must sit directly in one in the layout.
        textSheet = BottomSheetBehavior.from(textOptionBottomSheet);
        textEffectSheet = BottomSheetBehavior.from(textEffectBottomSheet);
        imageAdjustSheet = BottomSheetBehavior.from(imageAdjustBottomSheet);
        extraImageSheet = BottomSheetBehavior.from(extraImageBottomSheet);

        textColorLayout = findViewById(R.id.textColorId);
        shadowColorLayout = findViewById(R.id.shadowColorId);
        waterMarkContainer = findViewById(R.id.waterMarkContainerId);
        shadowSwitch = findViewById(R.id.shadowVisibilitySwitchId);

        textSizeSeekBar = findViewById(R.id.textSizeSeekBarId);
        backgroundLayerSeekBar = findViewById(R.id.backgroundLayerControlSeekBarId);
        lineSpacingSeekBar = findViewById(R.id.lineSpacingSeekBarId);
        textShadowPositionSeekBar = findViewById(R.id.textShadowPositionSeekBarId);
        shadowOpacitySeekBar = findViewById(R.id.shadowOpacitySeekBarId);
        wordSpacingSeekBar = findViewById(R.id.wordSpacingSeekBarId);
        adjustImageSeekBar = findViewById(R.id.adjustImageSeekBarId);
        rotationButton = findViewById(R.id.imageRotationButtonId);

        boldToggle = findViewById(R.id.boldTextId);
        italicToggle = findViewById(R.id.italicTextId);
        underlineToggle = findViewById(R.id.underLineTextId);
        alignRightIcon = findViewById(R.id.alignmentRightId);
        alignLeftIcon = findViewById(R.id.alignmentLeftId);
        alignCenterIcon = findViewById(R.id.alignmentCenterId);
        textLayout = findViewById(R.id.textLayoutId);
        backgroundLayout = findViewById(R.id.backgroundLayoutId);
        imageAdjustmentLayout = findViewById(R.id.imageAdjustmentLayoutId);
        fontStyleLayout = findViewById(R.id.fontStyleLayoutId);
        textShadowLayout = findViewById(R.id.textShadowLayoutId);
        editBackgroundLayer = findViewById(R.id.editBackgroundLayerId);
        chooseExtraImageLayout = findViewById(R.id.chooseExtraImageId);
        editWaterMarkLayout = findViewById(R.id.editWaterMarkId);
        imageView = findViewById(R.id.imageViewId);
        editImageContainer = findViewById(R.id.editImageContainerId);

        editText = findViewById(R.id.editTextViewId);
        editText.setText(initialText);
        // Sync before any edit restores this text.
        savedText = initialText;


        backgroundRecycler = findViewById(R.id.choose_background_recycler_id);
        // Declares that the recycler's own size does not depend on its content, so changes to the
        // item list do not force the recycler to be measured again.
        backgroundRecycler.setHasFixedSize(true);
        // Horizontal with reverseLayout true, so the first item is placed at the right end and the
        // list grows to the left.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,true);
        backgroundRecycler.setLayoutManager(layoutManager);
        backgroundAdapter = new BackgroundAdapter();

        // Full display height in pixels minus 80. For example a 2340 px tall display gives 2260,
        // which becomes the crop seek bar's maximum below; the bar starts at 60.
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels - 80;

        adjustImageSeekBar.setMax(screenHeight);
        adjustImageSeekBar.setProgress(60);
        adjustImageSeekBar.setOnSeekBarChangeListener(new ImageCropSeekListener(this));

        // Every tool view shares this activity as its click listener; onClick tells them apart by
        // id.
        rotationButton.setOnClickListener(this);
        imageAdjustButton.setOnClickListener(this);
        chooseLogoButton.setOnClickListener(this);
        logoScaleTypeButton.setOnClickListener(this);
        editText.setOnClickListener(this);
        // Swaps the standard text-selection menu for the sub-text styling menu defined by
        // SelectionActionCallback.
        editText.setCustomSelectionActionModeCallback(new SelectionActionCallback(editText));

        // The three text toggles share onCheckedChanged, which branches on their ids.
        boldToggle.setOnCheckedChangeListener(this);
        underlineToggle.setOnCheckedChangeListener(this);
        italicToggle.setOnCheckedChangeListener(this);
        alignRightIcon.setOnClickListener(this);
        alignLeftIcon.setOnClickListener(this);
        alignCenterIcon.setOnClickListener(this);

        textColorLayout.setOnClickListener(this);
        shadowColorLayout.setOnClickListener(this);
        backgroundLayout.setOnClickListener(this);
        imageAdjustmentLayout.setOnClickListener(this);
        textLayout.setOnClickListener(this);
        fontStyleLayout.setOnClickListener(this);
        textShadowLayout.setOnClickListener(this);
        editBackgroundLayer.setOnClickListener(this);
        chooseExtraImageLayout.setOnClickListener(this);
        editWaterMarkLayout.setOnClickListener(this);

        // Each listener receives this activity, so it can act on the views and settings held in
        // its fields.
        shadowSwitch.setOnCheckedChangeListener(new ShadowSwitchListener(this));
        brandLogoSwitch.setOnCheckedChangeListener(new BrandLogoSwitchListener(this));
        // The watcher is added after the initial setText above, so filling in the passed text does
        // not reach it.
        editText.addTextChangedListener(new SubTextWatcher(this));

        isReady = true;
        isActive = true;
        // fontResId, textStyle and underlineFlag are static and keep the values of an earlier
        // instance of this screen. Resetting them here starts every editor with the default font,
        // a normal style and no underline state.
        fontResId = 0;
        hasBrandLogo = false;
        textStyle = Typeface.NORMAL;
        underlineFlag = 0;
        leftMargin = 0;
        topMargin = 0;
        // Starting shadow: the shadow branch of onClick turns radius 5 into 5/4 = 1 with integer
        // division and offset 30 into a 10 px shift.
        shadowRadius = 5;
        shadowOffset = 30;
        // The floating button is moved by dragging, through DragTouchListener.
        subFab.setOnTouchListener(new DragTouchListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK){
            if (requestCode == 1231 ){
                selectedImageUri = intent.getData();
                imageView.setImageURI(selectedImageUri);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The container becomes full width, as tall as its content and centred in its
                // parent, so the newly picked image decides the container's height.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                editImageContainer.setLayoutParams(params);
                // Same pattern as onClick: if the background panel is open it is only closed,
                // otherwise the image-adjustment sheet is expanded.
                if (backgroundRecycler.getVisibility() == View.VISIBLE || backgroundLayerSeekBar.getVisibility() == View.VISIBLE){
                    backgroundRecycler.setVisibility(View.GONE);
                    backgroundLayerSeekBar.setVisibility(View.GONE);
                }
                else imageAdjustSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }else if(requestCode == 1232){
                if(intent != null){
                    Toast.makeText(this,"After cropping image",Toast.LENGTH_SHORT).show();
                    Bundle extras = intent.getExtras();
                    // The Bitmap stored under the "data" key replaces whatever imageView showed
                    // before.
                    Bitmap imageBitmap = extras.getParcelable("data");
                    imageView.setImageBitmap(imageBitmap);
                }
            } else if (requestCode == 1233){
                logoImageView.setVisibility(View.VISIBLE);
                // Setting resource 0 clears the stored URI, so the following setImageURI loads the
                // picture even when the same URI is chosen again.
                logoImageView.setImageResource(0);
                logoImageView.setImageURI(intent.getData());
                Toast.makeText(this,"Image Successfully added",Toast.LENGTH_SHORT).show();
                // hasBrandLogo makes the extra-image sheet show the logo again each time it opens.
                // setChecked calls BrandLogoSwitchListener only if the switch was not already on.
                hasBrandLogo = true;
                brandLogoSwitch.setChecked(true);
            }
        }
    }

    @Override
    public void onBackPressed() {

        if(backgroundRecycler.getVisibility() == View.VISIBLE
                || backgroundLayerSeekBar.getVisibility() == View.VISIBLE ||
                textSheet.getState() == BottomSheetBehavior.STATE_EXPANDED ||
                textEffectSheet.getState() == BottomSheetBehavior.STATE_EXPANDED ||
                imageAdjustSheet.getState() == BottomSheetBehavior.STATE_EXPANDED ||
                extraImageSheet.getState() == BottomSheetBehavior.STATE_EXPANDED){
            backgroundRecycler.setVisibility(View.GONE);
            backgroundLayerSeekBar.setVisibility(View.GONE);
            textEffectSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            textSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            imageAdjustSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            extraImageSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }else {
            if (showAdOnExit && interstitialAd.isLoaded()){
                interstitialAd.show();
                // The listener is set after show(), and it finishes the activity once the ad
                // closes, so the exit happens after the ad and not before it.
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        showAdOnExit = false;
                        finish();
                    }
                });
            } else super.onBackPressed();

        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.alignmentRightId){
            // The chosen alignment icon turns red and the other two go transparent, so exactly one
            // icon is marked.
            editText.setGravity(Gravity.RIGHT);
            alignRightIcon.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
            alignCenterIcon.setBackgroundColor(Color.TRANSPARENT);
            alignLeftIcon.setBackgroundColor(Color.TRANSPARENT);
        } else if(view.getId() == R.id.alignmentLeftId){
            editText.setGravity(Gravity.LEFT);
            alignLeftIcon.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
            alignCenterIcon.setBackgroundColor(Color.TRANSPARENT);
            alignRightIcon.setBackgroundColor(Color.TRANSPARENT);
        } else if(view.getId() == R.id.alignmentCenterId){
            editText.setGravity(Gravity.CENTER);
            alignCenterIcon.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
            alignRightIcon.setBackgroundColor(Color.TRANSPARENT);
            alignLeftIcon.setBackgroundColor(Color.TRANSPARENT);
        } else if(view.getId() == R.id.editTextViewId){
            // The cursor shows while editing; the save menu item hides it again so it does not
            // appear in the saved picture.
            editText.setCursorVisible(true);
        }else if(view.getId() == R.id.ImageAdjustmentButtonId){
            showScaleTypeDialog("image");
        }else if(view.getId() == R.id.backgroundLayoutId){
            if (backgroundRecycler.getVisibility() == View.VISIBLE || backgroundLayerSeekBar.getVisibility() == View.VISIBLE){
                backgroundRecycler.setVisibility(View.GONE);
                backgroundLayerSeekBar.setVisibility(View.GONE);
            }
            else {
                // The dialog is created before its rows so each row's listener can be given it and
                // dismiss it. All four option rows share one LayoutParams with 20 px margins.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(makeImage.this);
                AlertDialog alert = alertDialog.create();
                LinearLayout li = new LinearLayout(this);
                li.setBackgroundColor(ContextCompat.getColor(this,R.color.transparent));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20,20,20,20);
                li.setGravity(Gravity.CENTER_HORIZONTAL);
                li.setOrientation(LinearLayout.VERTICAL);
                TextView txtView = new TextView(this);
                txtView.setLayoutParams(params);
                txtView.setText(R.string.choose_background_gallery);
                txtView.setTextSize(20);
                txtView.setTextColor(ContextCompat.getColor(this,R.color.smart));
                txtView.setPadding(50,25,50,25);
                txtView.setBackground(getDrawable(R.drawable.edit_text_back));
                txtView.setOnClickListener(new ImageOptionListener(this, alert));
                li.addView(txtView);

                TextView selectBackgroundImage = new TextView(this);
                selectBackgroundImage.setLayoutParams(params);
                selectBackgroundImage.setText(R.string.choose_background_sample_image);
                selectBackgroundImage.setTextSize(20);
                selectBackgroundImage.setTextColor(ContextCompat.getColor(this,R.color.smart));
                selectBackgroundImage.setPadding(50,25,50,25);
                selectBackgroundImage.setBackground(getDrawable(R.drawable.edit_text_back));
                selectBackgroundImage.setOnClickListener(new TemplatePickerListener(this, alert));
                li.addView(selectBackgroundImage);

                TextView chooseNonSet = new TextView(this);
                chooseNonSet.setLayoutParams(params);
                chooseNonSet.setText(R.string.choose_background_gradient);
                chooseNonSet.setTextSize(20);
                chooseNonSet.setTextColor(ContextCompat.getColor(this,R.color.smart));
                chooseNonSet.setPadding(50,25,50,25);
                chooseNonSet.setBackground(getDrawable(R.drawable.edit_text_back));
                chooseNonSet.setOnClickListener(new BackgroundGradientListener(this, alert));
                li.addView(chooseNonSet);

                final TextView backgroundSolid = new TextView(this);
                backgroundSolid.setLayoutParams(params);
                backgroundSolid.setText(R.string.choose_background_solid);
                backgroundSolid.setTextSize(20);
                backgroundSolid.setPadding(50,25,50,25);
                backgroundSolid.setTextColor(ContextCompat.getColor(this,R.color.smart));
                backgroundSolid.setBackground(getDrawable(R.drawable.edit_text_back));
                // add a click listener to the button
                backgroundSolid.setOnClickListener(new CenterCropListener(this,alert));
                li.addView(backgroundSolid);

                // Cancel gets its own full-width params, so it spans the dialog while the option
                // rows only wrap their text.
                LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                cancelParams.setMargins(20,20,20,20);
                final TextView cancelBtn = new TextView(this);
                cancelBtn.setLayoutParams(cancelParams);
                cancelBtn.setText(R.string.choose_background_cancel);
                cancelBtn.setTextSize(20);
                cancelBtn.setTextColor(ContextCompat.getColor(this,R.color.smart));
                cancelBtn.setTypeface(null, Typeface.BOLD);
                cancelBtn.setGravity(Gravity.CENTER);
                cancelBtn.setPadding(100,25,100,25);
                cancelBtn.setTextColor(Color.BLACK);
                cancelBtn.setBackground(getDrawable(R.drawable.button_backgrounds));
                // add a click listener to the button
                cancelBtn.setOnClickListener(new EditorDismissListener(this, alert));
                li.addView(cancelBtn);

                alert.setTitle(R.string.choose_background_dialog_title);
                alert.setView(li);
                alert.show();
            }
        }else if (view.getId() == R.id.imageAdjustmentLayoutId){
            if (backgroundRecycler.getVisibility() == View.VISIBLE || backgroundLayerSeekBar.getVisibility() == View.VISIBLE){
                backgroundRecycler.setVisibility(View.GONE);
                backgroundLayerSeekBar.setVisibility(View.GONE);
            }
            else imageAdjustSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }else if(view.getId() == R.id.textLayoutId){
            if (backgroundRecycler.getVisibility() == View.VISIBLE || backgroundLayerSeekBar.getVisibility() == View.VISIBLE){
                backgroundRecycler.setVisibility(View.GONE);
                backgroundLayerSeekBar.setVisibility(View.GONE);
            }
            else {
                textSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeListener(this));
                lineSpacingSeekBar.setOnSeekBarChangeListener(new LineSpacingListener(this));
                wordSpacingSeekBar.setOnSeekBarChangeListener(new LetterSpacingListener(this));
            }
        } else if (view.getId() == R.id.textShadowLayoutId){
            if (backgroundRecycler.getVisibility() == View.VISIBLE || backgroundLayerSeekBar.getVisibility() == View.VISIBLE){
                backgroundRecycler.setVisibility(View.GONE);
                backgroundLayerSeekBar.setVisibility(View.GONE);
            }
            else {
                // Empty text unchecks the shadow switch before the sheet opens.
                if (editText.getText().toString().length() == 0)
                    shadowSwitch.setChecked(false);

                textEffectSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                shadowOpacitySeekBar.setOnSeekBarChangeListener(new ShadowBlurListener(this));
                // The progress is set before the new ShadowOffsetListener is attached, so that
                // call does not reach the new listener.
                textShadowPositionSeekBar.setProgress(shadowOffset);
                // Integer division: the default radius 5 gives 5/4 = 1, and offset 30 gives 30 -
                // 20 = 10 px in both directions. The colour is reset to black each time this sheet
                // opens.
                editText.setShadowLayer(shadowRadius/4,shadowOffset-20,shadowOffset-20,ContextCompat.getColor(this,R.color.black));
                textShadowPositionSeekBar.setOnSeekBarChangeListener(new ShadowOffsetListener(this));
                // The blur seek bar is moved to the stored radius only if the switch was already
                // on when the sheet opened.
                if (shadowSwitch.isChecked()){
                    shadowOpacitySeekBar.setProgress(shadowRadius);
                }
                shadowSwitch.setChecked(true);
            }
        } else if(view.getId() == R.id.textColorId){
            if (backgroundRecycler.getVisibility() == View.VISIBLE || backgroundLayerSeekBar.getVisibility() == View.VISIBLE){
                backgroundRecycler.setVisibility(View.GONE);
                backgroundLayerSeekBar.setVisibility(View.GONE);
            }
            else showColorPicker("text",0,0);

        } else if(view.getId() == R.id.fontStyleLayoutId){
                if (backgroundRecycler.getVisibility() == View.VISIBLE || backgroundLayerSeekBar.getVisibility() == View.VISIBLE){
                    backgroundRecycler.setVisibility(View.GONE);
                    backgroundLayerSeekBar.setVisibility(View.GONE);
                }
                else {
                    FontListDialog fontListDialog = new FontListDialog("text");
                    fontListDialog.show(getSupportFragmentManager(), "fontListDialog");
                }

        } else if(view.getId() == R.id.editBackgroundLayerId){
            if (backgroundRecycler.getVisibility() == View.VISIBLE || backgroundLayerSeekBar.getVisibility() == View.VISIBLE){
                backgroundRecycler.setVisibility(View.GONE);
                backgroundLayerSeekBar.setVisibility(View.GONE);
            }
            else {
                backgroundLayerSeekBar.setVisibility(View.VISIBLE);
                backgroundLayerSeekBar.setOnSeekBarChangeListener(new BackgroundSeekListener(this));
            }
        } else if (view.getId() == R.id.chooseExtraImageId){
            if (backgroundRecycler.getVisibility() == View.VISIBLE || backgroundLayerSeekBar.getVisibility() == View.VISIBLE){
                backgroundRecycler.setVisibility(View.GONE);
                backgroundLayerSeekBar.setVisibility(View.GONE);
            }
            else {
                extraImageSheet.setState(BottomSheetBehavior.STATE_EXPANDED);

                // Range for the logo's horizontal position is the width left beside the logo. For
                // example a 1080 px image and a 200 px logo give 0 to 880.
                int brandLogoWidth = imageView.getWidth() - logoImageView.getWidth();
                horizontalPositionSeekBar.setMax(brandLogoWidth);
                if (hasBrandLogo){
                    logoImageView.setVisibility(View.VISIBLE);
                    brandLogoSwitch.setChecked(true);
                }
                horizontalPositionSeekBar.setOnSeekBarChangeListener(new LeftMarginSeekListener(this));

                // Same for the vertical range: image height minus logo height.
                int brandLogoHeight = imageView.getHeight() - logoImageView.getHeight();
                verticalPositionSeekBar.setMax(brandLogoHeight);
                if (hasBrandLogo){
                    logoImageView.setVisibility(View.VISIBLE);
                    brandLogoSwitch.setChecked(true);
                }
                verticalPositionSeekBar.setOnSeekBarChangeListener(new TopMarginSeekListener(this));

                opacitySeekBar.setOnSeekBarChangeListener(new ImageAlphaSeekListener(this));
                // The size bar runs up to the full image width and starts at the logo's current
                // width, so opening the sheet shows the present size.
                int brandLogoSize = imageView.getWidth();
                sizeSeekBar.setMax(brandLogoSize);
                int length = logoImageView.getWidth();
                sizeSeekBar.setProgress(length);
                if (hasBrandLogo){
                    logoImageView.setVisibility(View.VISIBLE);
                    brandLogoSwitch.setChecked(true);
                }
                sizeSeekBar.setOnSeekBarChangeListener(new ImageSizeSeekListener(this));

                // Rounds the rotation down to whole degrees before it is shown, so 45.7 becomes
                // 45.
                int rotation = (int) Math.floor(logoImageView.getRotation());
                rotationSeekBar.setProgress(rotation);
                rotationSeekBar.setOnSeekBarChangeListener(new ImageRotationSeekListener(this));
            }
        }else if (view.getId() == R.id.editWaterMarkId){
            if (backgroundRecycler.getVisibility() == View.VISIBLE || backgroundLayerSeekBar.getVisibility() == View.VISIBLE){
                backgroundRecycler.setVisibility(View.GONE);
                backgroundLayerSeekBar.setVisibility(View.GONE);
            }
            else {
                // Watermark choice: the two radio buttons are handed to VisibilityChoiceListener,
                // which decides on Ok from their checked state.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(makeImage.this);
                alertDialog.create();
                LinearLayout li = new LinearLayout(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20,20,20,20);
                li.setOrientation(LinearLayout.VERTICAL);
                final RadioGroup radioGroup = new RadioGroup(this);
                radioGroup.setLayoutParams(params);
                radioGroup.setOrientation(LinearLayout.VERTICAL);

                RadioButton visibleBtn = new RadioButton(this);
                visibleBtn.setLayoutParams(params);
                visibleBtn.setText("Visible Watermark");
                visibleBtn.setTextSize(20);
                visibleBtn.setTextColor(ContextCompat.getColor(this,R.color.smart));
                radioGroup.addView(visibleBtn);
                RadioButton hideBtn = new RadioButton(this);
                hideBtn.setLayoutParams(params);
                hideBtn.setText("Hide Watermark");
                hideBtn.setTextSize(20);
                hideBtn.setTextColor(ContextCompat.getColor(this,R.color.smart));
                radioGroup.addView(hideBtn);

                // add a click listener button
                alertDialog.setPositiveButton("Ok", new VisibilityChoiceListener(this, visibleBtn, hideBtn));
                alertDialog.setNegativeButton("Cancel", new CancelDialogAltListener(this));
                li.addView(radioGroup);
                alertDialog.setView(li);
                alertDialog.setTitle("Watermark Confirmation!!");
                alertDialog.show();
            }
        }else if(view.getId() == R.id.shadowColorId){
            showColorPicker("shadow",0,0);
        } else if(view.getId() == R.id.chooseBrandLogoButtonId){
            // Visibility is read before pickImage, which only starts the picker; the new logo
            // arrives later in onActivityResult with 1233. The seek bars are put back to 0 only
            // when a logo was already showing.
            int visible = logoImageView.getVisibility();
            pickImage("logo");
            if(visible == View.VISIBLE){
                horizontalPositionSeekBar.setProgress(0);
                verticalPositionSeekBar.setProgress(0);
                rotationSeekBar.setProgress(0);
                opacitySeekBar.setProgress(0);
            }
        }
        else if(view.getId() == R.id.brandImageScaleTypeButtonId){
            showScaleTypeDialog("logo");

        }
        else if(view.getId() == R.id.imageRotationButtonId){
            // Each tap adds 90 degrees. After 270 the counter wraps to 0, but the view animates on
            // to 360 so it keeps turning the same way, and the next tap sets that 360 back to the
            // same-looking 0 before turning on to 90.
            rotationDegrees += 90;
            if(rotationDegrees <= 270){
                imageView.setRotation(imageView.getRotation() % 360);
                imageView.animate().rotation(rotationDegrees).start();
                rotationButton.setText(rotationDegrees + " degree");
            }else{
                rotationDegrees = 0;
                imageView.animate().rotation(360).start();
                rotationButton.setText("0 degree");
            }
            rotationButton.setTextColor(Color.MAGENTA);

        }
        else Toast.makeText(this,"No match",Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.conver_layout_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.sync_image_id:
                // The list is cleared before setText, so the styles recorded for the old text are
                // not kept for the restored one.
                styleSpans.clear();
                editText.setText(savedText);
                // As after the reset prompt, the watcher takes a fresh baseline length at its next change.
                isActive = true;
                Toast.makeText(activity, "Text Syncing", Toast.LENGTH_LONG).show();
                return true;
            case R.id.save_image_id:
                // Hides the cursor before export so the captured container shows no caret.
                editText.setCursorVisible(false);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.create();
                LinearLayout li = new LinearLayout(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20,20,20,20);
                li.setOrientation(LinearLayout.VERTICAL);
                final RadioGroup radioGroup = new RadioGroup(this);
                radioGroup.setLayoutParams(params);
                radioGroup.setOrientation(LinearLayout.VERTICAL);

                // The two radio buttons go to ExportFormatListener, which reads which one is
                // checked when Ok is pressed.
                RadioButton pngBtn = new RadioButton(this);
                pngBtn.setLayoutParams(params);
                pngBtn.setText("High Quality");
                pngBtn.setTextSize(20);
                pngBtn.setTextColor(ContextCompat.getColor(this,R.color.smart));
                radioGroup.addView(pngBtn);
                RadioButton jpgBtn = new RadioButton(this);
                jpgBtn.setLayoutParams(params);
                jpgBtn.setText("Low Quality");
                jpgBtn.setTextSize(20);
                jpgBtn.setTextColor(ContextCompat.getColor(this,R.color.smart));
                radioGroup.addView(jpgBtn);

                // add a click listener button
                alertDialog.setPositiveButton("Ok", new ExportFormatListener(this, pngBtn, jpgBtn));
                alertDialog.setNegativeButton("Cancel", new EditorCancelListener(this));
                li.addView(radioGroup);
                alertDialog.setView(li);
                alertDialog.setTitle("Choose Image Quality!!");
                alertDialog.show();
                return true;
            case R.id.share_image_id:
                // Shares plain text through the system chooser; nothing from the editor is
                // attached.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String shareString = getString(R.string.share_text);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Make messaging more easy");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                startActivity(Intent.createChooser(sendIntent, "Share with"));
                return true;
            case R.id.tutorial_image_id:
                Intent intent = new Intent(this, TutorialActivity.class);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * context selects the target: text, shadow, back_sub, background or font_sub. start and end are used
     * only by the sub-text keys.
     */
    public void showColorPicker(final String context,int start,int end){
        // The picker always opens at pussianBlueColor, not at the last picked colour. Cancel does
        // nothing, and an unknown context key ignores the chosen colour.
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, pussianBlueColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                if(context.equals("text")){
                    // Besides the text, the swatch and the three style toggles take the colour, so
                    // the toolbar previews it.
                    textColorLayout.setBackgroundColor(color);
                    editText.setTextColor(color);
                    boldToggle.setTextColor(color);
                    italicToggle.setTextColor(color);
                    underlineToggle.setTextColor(color);
                }else if(context.equals("shadow")){
                    shadowColorLayout.setBackgroundColor(color);
                    // Float division here: radius 5 gives 1.25, while the shadow branch of onClick
                    // uses integer division and gets 1 for the same radius.
                    editText.setShadowLayer(shadowRadius/4.0f,shadowOffset-20,shadowOffset-20,color);

                }else if(context.equals("back_sub")){
                    // The colour goes in the fourth constructor argument; applySpans reads a Back
                    // entry's colour from its italic field.
                    styleSpans.add(new TextStyle(start,end,0,color,0,null,0,"Back"));
                    applySpans();
                }else if(context.equals("background")){
                    // The image is cleared so the chosen colour shows as the background.
                    imageView.setImageDrawable(null);
                    imageView.setBackgroundColor(color);
                }else if(context.equals("font_sub")){
                    // The colour goes in the third constructor argument; applySpans reads a Font
                    // Color entry's colour from its bold field.
                    styleSpans.add(new TextStyle(start,end, color,0,0,null,0,"Font Color"));
                    applySpans();
                }
            }
        });
        colorPicker.show();
    }
    /**
     * Takes a View, so it can serve as a click handler. It builds from the plain text, so any
     * spans already on the text are dropped even when the device is too old for the font.
     */
    public void subStringFontClickedListener(View view){
        Toast.makeText(this, "subString font changed", Toast.LENGTH_SHORT).show();
        SpannableString ss = new SpannableString(editText.getText().toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // TypefaceSpan with a Typeface argument exists only from API 28 (Android P), hence the
            // version check. The span covers the current selection.
            ss.setSpan(new TypefaceSpan(Typeface.create(ResourcesCompat.getFont(this, R.font.galada), Typeface.NORMAL)), editText.getSelectionStart(), editText.getSelectionEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else
            Toast.makeText(this, "Not Support in device", Toast.LENGTH_SHORT).show();

        editText.setText(ss);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(compoundButton.getId() == R.id.boldTextId){
            // Example: bold switched on while italic is on gives BOLD_ITALIC (3); with italic off
            // it gives BOLD (1).
            if(italicToggle.isChecked() && b){
                editText.setTypeface(editText.getTypeface(), Typeface.BOLD_ITALIC);
                textStyle = Typeface.BOLD_ITALIC;
                boldToggle.setTextColor(Color.MAGENTA);
            } else if (b){
                editText.setTypeface(editText.getTypeface(), Typeface.BOLD);
                textStyle = Typeface.BOLD;
                boldToggle.setTextColor(Color.MAGENTA);
            }else if(italicToggle.isChecked() && !boldToggle.isChecked()){
                editText.setTypeface(editText.getTypeface(), Typeface.ITALIC);
                textStyle = Typeface.ITALIC;
                boldToggle.setTextColor(Color.WHITE);
            } else{
                // With nothing left on, the chosen font is reloaded in its normal style, or the
                // default typeface is used when fontResId is 0.
                if(fontResId != 0)
                    editText.setTypeface(Typeface.create(ResourcesCompat.getFont(this, fontResId), Typeface.NORMAL));
                else
                    editText.setTypeface(null, Typeface.NORMAL);
                textStyle = Typeface.NORMAL;
                boldToggle.setTextColor(Color.WHITE);
            }
        }else if(compoundButton.getId() == R.id.italicTextId){
            if(boldToggle.isChecked() && b){
                editText.setTypeface(editText.getTypeface(), Typeface.BOLD_ITALIC);
                textStyle = Typeface.BOLD_ITALIC;
                italicToggle.setTextColor(Color.MAGENTA);
            } else if (b){
                editText.setTypeface(editText.getTypeface(), Typeface.ITALIC);
                textStyle = Typeface.ITALIC;
                italicToggle.setTextColor(Color.MAGENTA);
            }else if(boldToggle.isChecked() && !italicToggle.isChecked()){
                editText.setTypeface(editText.getTypeface(), Typeface.BOLD);
                textStyle = Typeface.BOLD;
                italicToggle.setTextColor(Color.WHITE);
            }
            else{
                if(fontResId != 0)
                    editText.setTypeface(Typeface.create(ResourcesCompat.getFont(this, fontResId), Typeface.NORMAL));
                else
                    editText.setTypeface(null, Typeface.NORMAL);

                textStyle = Typeface.NORMAL;
                italicToggle.setTextColor(Color.WHITE);
            }
        }else if(compoundButton.getId() == R.id.underLineTextId){
            if (b){
                // Adds or removes only the underline bit, leaving the other paint flags of the
                // field as they are.
                editText.setPaintFlags(editText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                underlineFlag = -1;
                underlineToggle.setTextColor(Color.MAGENTA);
            }
            else {
                editText.setPaintFlags(editText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                underlineFlag = -11;
                underlineToggle.setTextColor(Color.WHITE);
            }
        }
    }
    /**
     * Opens the system chooser for any image type. "image" returns with 1231 and "logo" with 1233;
     * any other context starts nothing.
     */
    public final void pickImage(String context){
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        Intent choose;
        if(context.equals("image")) {
            choose = Intent.createChooser(i, "Choose image..");
            startActivityForResult(choose, 1231);
        }else if(context.equals("logo")){
            choose = Intent.createChooser(i, "Choose image..");
            startActivityForResult(choose, 1233);
        }
    }
    /**
     * The dialog is created first so its three rows can dismiss it. scaleType picks the target:
     * "image" also relabels imageAdjustButton, "logo" changes only the logo; any other key just
     * closes the dialog.
     */
    public final void showScaleTypeDialog(final String scaleType){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(makeImage.this);
        final AlertDialog dialog = alertDialog.create();
        LinearLayout li = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(20,20,20,20);
        li.setGravity(Gravity.CENTER_HORIZONTAL);
        li.setOrientation(LinearLayout.VERTICAL);
        TextView txtView = new TextView(this);
        txtView.setLayoutParams(params);
        txtView.setText(R.string.centerFitXYStyle);
        txtView.setTextSize(20);
        txtView.setPadding(50,25,50,25);
        txtView.setBackground(ContextCompat.getDrawable(this, R.drawable.edit_text_back));
        // add a click listener to the button
        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //dismissing the alertDialog
                dialog.dismiss();
                if (scaleType.equals("image")){
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageAdjustButton.setText("ScaleType (FIT_XY)");
                }else if(scaleType.equals("logo")) {
                    logoImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }
        });
        li.addView(txtView);

        TextView selectBackgroundImage = new TextView(this);
        selectBackgroundImage.setLayoutParams(params);
        selectBackgroundImage.setText(R.string.centerCropStyle);
        selectBackgroundImage.setTextSize(20);
        selectBackgroundImage.setPadding(50,25,50,25);
        selectBackgroundImage.setBackground(getDrawable(R.drawable.edit_text_back));
        selectBackgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                if(scaleType.equals("image")){
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageAdjustButton.setText("ScaleType (CENTER_CROP)");
                }else if(scaleType.equals("logo")) {
                    logoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        });
        li.addView(selectBackgroundImage);

        TextView chooseNonSet = new TextView(this);
        chooseNonSet.setLayoutParams(params);
        chooseNonSet.setText(R.string.centerInsideStyle);
        chooseNonSet.setTextSize(20);
        chooseNonSet.setPadding(50,25,50,25);
        chooseNonSet.setBackground(getDrawable(R.drawable.edit_text_back));
        chooseNonSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(scaleType.equals("image")){
                    // CENTER_INSIDE can leave empty bands around the image, and the white
                    // background fills them.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setBackgroundColor(ContextCompat.getColor(makeImage.this, R.color.white));
                    imageAdjustButton.setText("ScaleType (CENTER_INSIDE)");
                }else if(scaleType.equals("logo")) {
                    logoImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }
        });
        li.addView(chooseNonSet);
        dialog.setTitle(R.string.choose_img_style);
        dialog.setView(li);
        dialog.show();
    }

    /**
     * Records an absolute size for the range start..end, which is fixed when the dialog opens.
     * Only Ok is offered, and an empty field adds nothing.
     */
    public void showSizeDialog(final int start,final int end){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(makeImage.this);

        LinearLayout li = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(20,20,20,20);

        final EditText txtView = new EditText(this);
        txtView.setLayoutParams(params);
        txtView.setHint("Write Sub Text Size");
        txtView.setTextSize(20);
        // Number-only input allows digits but no sign. A value beyond int range makes parseInt
        // throw NumberFormatException, which adds no style and only shows a toast.
        txtView.setInputType(InputType.TYPE_CLASS_NUMBER);
        li.addView(txtView);

        alertDialog.setView(li)
                .setTitle("Sub Text Size: ")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String edit_text = txtView.getText().toString();
                        if(!edit_text.isEmpty()){
                            int size;
                            try {
                                size = Integer.parseInt(edit_text);
                            } catch (NumberFormatException e) {
                                Toast.makeText(makeImage.this,"Value is too large!!", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Example: entering 24 stores a Size entry of 24, which applySpans
                            // draws as 24 dp.
                            styleSpans.add(new TextStyle(start, end,  0, 0, 0, null,size,"Size"));
                            applySpans();
                        }else{
                            Toast.makeText(makeImage.this,"Value is empty!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        alertDialog.show();
    }


    /**
     * Static so it can be called with the activity passed in. The radio buttons and the range go
     * to FontStyleListener, which applies the checked style when Ok is pressed.
     */
    public static void showStyleDialog(makeImage image, final int start, final int end){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(image);
        alertDialog.create();
        LinearLayout li = new LinearLayout(image);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(20,20,20,20);
        li.setOrientation(LinearLayout.VERTICAL);
        final RadioGroup radioGroup = new RadioGroup(image);
        radioGroup.setLayoutParams(params);
        radioGroup.setOrientation(LinearLayout.VERTICAL);

        RadioButton boldBtn = new RadioButton(image);
        boldBtn.setLayoutParams(params);
        boldBtn.setText(R.string.bold_text);
        boldBtn.setTextSize(20);
        // Each option previews its own style; underline and strike reuse bold for their label.
        boldBtn.setTypeface(null, Typeface.BOLD);
        boldBtn.setTextColor(ContextCompat.getColor(image,R.color.smart));
        radioGroup.addView(boldBtn);
        RadioButton italicBtn = new RadioButton(image);
        italicBtn.setLayoutParams(params);
        italicBtn.setText(R.string.italic_text);
        italicBtn.setTextSize(20);
        italicBtn.setTypeface(null, Typeface.ITALIC);
        italicBtn.setTextColor(ContextCompat.getColor(image,R.color.smart));
        radioGroup.addView(italicBtn);
        RadioButton boldItalicBtn = new RadioButton(image);
        boldItalicBtn.setLayoutParams(params);
        boldItalicBtn.setText(R.string.bold_italic_text);
        boldItalicBtn.setTextSize(20);
        boldItalicBtn.setTypeface(null, Typeface.BOLD_ITALIC);
        boldItalicBtn.setTextColor(ContextCompat.getColor(image,R.color.smart));
        radioGroup.addView(boldItalicBtn);
        RadioButton underlineBtn = new RadioButton(image);
        underlineBtn.setLayoutParams(params);
        underlineBtn.setText(R.string.underline_text);
        underlineBtn.setTextSize(20);
        underlineBtn.setTypeface(null, Typeface.BOLD);
        underlineBtn.setTextColor(ContextCompat.getColor(image,R.color.smart));
        radioGroup.addView(underlineBtn);
        RadioButton strikeBtn = new RadioButton(image);
        strikeBtn.setLayoutParams(params);
        strikeBtn.setText(R.string.strike_text);
        strikeBtn.setTextSize(20);
        strikeBtn.setTypeface(null, Typeface.BOLD);
        strikeBtn.setTextColor(ContextCompat.getColor(image,R.color.smart));
        radioGroup.addView(strikeBtn);

        // add a click listener to the button
        alertDialog.setPositiveButton("Ok", new FontStyleListener(image, boldBtn, start, end, italicBtn, boldItalicBtn, underlineBtn,strikeBtn));
        alertDialog.setNegativeButton("Cancel", new CancelDialogListener(image));
        li.addView(radioGroup);
        alertDialog.setView(li);
        alertDialog.setTitle("Choose Sub Text Style!!");
        alertDialog.show();

    }

    // Options for the selected sub-text; each option listener receives (end, start)
    public static void showSubTextDialog(makeImage image, int start, int end){
        // Logs the live selection, which can differ from start and end if the selection changed
        // after they were taken.
        Log.d("TAG", " On Dialog Start Selection Position: " + editText.getSelectionStart()
                + "\n On Dialog End Selection Position: " + editText.getSelectionEnd());
        // The dialog is created before its rows so each option listener receives it and can
        // dismiss it.
        AlertDialog alert = new AlertDialog.Builder(image).create();
        LinearLayout li = new LinearLayout(image);
        li.setBackgroundColor(ContextCompat.getColor(image,R.color.transparent));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(20,10,20,10);
        li.setGravity(Gravity.CENTER_HORIZONTAL);
        li.setOrientation(LinearLayout.VERTICAL);

        TextView colorOption = new TextView(image);
        colorOption.setLayoutParams(params);
        colorOption.setText("Sub-text Color");
        colorOption.setTextSize(20);
        colorOption.setTextColor(ContextCompat.getColor(image,R.color.smart));
        colorOption.setPadding(50,25,50,25);
        colorOption.setBackground(image.getDrawable(R.drawable.edit_text_back));
        colorOption.setOnClickListener(new SubTextFontListener(image, alert, end, start));
        li.addView(colorOption);

        TextView backgroundOption = new TextView(image);
        backgroundOption.setLayoutParams(params);
        backgroundOption.setText("Sub-text Background");
        backgroundOption.setTextSize(20);
        backgroundOption.setTextColor(ContextCompat.getColor(image,R.color.smart));
        backgroundOption.setPadding(50,25,50,25);
        backgroundOption.setBackground(image.getDrawable(R.drawable.edit_text_back));
        backgroundOption.setOnClickListener(new SubTextBackListener(image, alert, end, start));
        li.addView(backgroundOption);

        TextView sizeOption = new TextView(image);
        sizeOption.setLayoutParams(params);
        sizeOption.setText("Sub-text Size");
        sizeOption.setTextSize(20);
        sizeOption.setTextColor(ContextCompat.getColor(image,R.color.smart));
        sizeOption.setPadding(50,25,50,25);
        sizeOption.setBackground(image.getDrawable(R.drawable.edit_text_back));
        sizeOption.setOnClickListener(new SubTextRangeListener(image, alert, end, start));
        li.addView(sizeOption);

        TextView styleOption = new TextView(image);
        styleOption.setLayoutParams(params);
        styleOption.setText("Sub-text Style");
        styleOption.setTextSize(20);
        styleOption.setTextColor(ContextCompat.getColor(image,R.color.smart));
        styleOption.setPadding(50,25,50,25);
        styleOption.setBackground(image.getDrawable(R.drawable.edit_text_back));
        styleOption.setOnClickListener(new SubTextApplyListener(image, alert, end, start));
        li.addView(styleOption);

        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cancelParams.setMargins(20,20,20,20);
        TextView cancelBtn = new TextView(image);
        cancelBtn.setLayoutParams(cancelParams);
        cancelBtn.setText(R.string.choose_background_cancel);
        cancelBtn.setTextSize(20);
        cancelBtn.setTypeface(null, Typeface.BOLD);
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setPadding(100,25,100,25);
        cancelBtn.setTextColor(Color.BLACK);
        cancelBtn.setBackground(image.getDrawable(R.drawable.button_backgrounds));
        cancelBtn.setOnClickListener(new PreviewDismissListener(image, alert));
        li.addView(cancelBtn);

        alert.setView(li);
        alert.show();
    }

    /**
     * Maps the style names to codes stored in the color field: Bold 1, Italic 2 and Bold-Italic 3
     * (the Typeface constants), Under 4 and Strike 5. An unknown name adds nothing, but the spans
     * are still reapplied.
     */
    public static void applyStyle(makeImage activity, String fontName,int start,int end){
        if (fontName.equals("Bold")){
            activity.styleSpans.add(new TextStyle(start, end,  0, 0, Typeface.BOLD, null,0,"Style"));
        }else if(fontName.equals("Italic")){
            activity.styleSpans.add(new TextStyle(start, end,  0, 0, Typeface.ITALIC, null,0,"Style"));
        }else if(fontName.equals("Bold-Italic")){
            activity.styleSpans.add(new TextStyle(start, end,  0, 0, Typeface.BOLD_ITALIC, null,0,"Style"));
        }else if(fontName.equals("Under")){
            activity.styleSpans.add(new TextStyle(start, end,  0, 0, 4, null,0,"Style"));
        }else if(fontName.equals("Strike")){
            activity.styleSpans.add(new TextStyle(start, end,  0, 0, 5, null,0,"Style"));
        }
        activity.applySpans();
    }

    /**
     * Rebuilds the text from the plain string and replays every entry in list order, so any span
     * not in styleSpans is lost. Each stored range must still fit the current text, as setSpan
     * throws IndexOutOfBoundsException when an index is beyond its length.
     */
    public final void applySpans(){
        SpannableString ss = new SpannableString(editText.getText().toString());
        for (int j = 0; j < styleSpans.size();j++) {
            TextStyle element = styleSpans.get(j);
            if (element.fontName.equals("Font Color")){
                ss.setSpan(new ForegroundColorSpan(element.bold),element.startIndex,element.endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if (element.fontName.equals("Back")){
                ss.setSpan(new BackgroundColorSpan(element.italic),element.startIndex,element.endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if (element.fontName.equals("Style")){
                // Codes 1 to 3 become a StyleSpan with that same style constant; 4 and 5 are this
                // activity's own codes set in applyStyle.
                if (element.color == Typeface.BOLD){
                    ss.setSpan(new StyleSpan(element.color),element.startIndex,element.endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if (element.color == Typeface.ITALIC){
                    ss.setSpan(new StyleSpan(element.color),element.startIndex,element.endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if (element.color == Typeface.BOLD_ITALIC){
                    ss.setSpan(new StyleSpan(element.color),element.startIndex,element.endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if (element.color == 4){
                    ss.setSpan(new UnderlineSpan(),element.startIndex,element.endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if (element.color == 5){
                    ss.setSpan(new StrikethroughSpan(),element.startIndex,element.endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else Toast.makeText(this,"Not Match....",Toast.LENGTH_SHORT).show();
            }else if (element.fontName.equals("Size")){
                // The true flag makes the size density-independent, so 24 means 24 dp and keeps
                // the same physical size across screens.
                ss.setSpan(new AbsoluteSizeSpan(element.textSize,true),element.startIndex,element.endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if (element.fontName.equals("Font")){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // A Font entry uses the current selection at the time of applying, not the
                    // range stored in the entry.
                    ss.setSpan(new TypefaceSpan(Typeface.create(ResourcesCompat.getFont(this, R.font.galada), Typeface.NORMAL)), editText.getSelectionStart(),editText.getSelectionEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else
                    Toast.makeText(this, "Not Supported in your device", Toast.LENGTH_SHORT).show();
            }

        }
        // setText calls the text watchers registered in onCreate, SubTextWatcher among them.
        editText.setText(ss);
    }

    /**
     * Action-mode callback for text selection in the editor. It adds the sub-text menu and opens
     * the colour, size, background or style dialog for the selected range.
     */
    public class SelectionActionCallback implements ActionMode.Callback{

        public TextView textView;
        public SelectionActionCallback(TextView textView) {
            this.textView = textView;
        }

        @Override
        public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
            mode.setTitle(" ");
            MenuInflater menuInflater = mode.getMenuInflater();
            menuInflater.inflate(R.menu.on_select_item, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
            // Removes select-all, cut and share from the menu, leaving the other standard items
            // such as copy beside the sub-text ones.
            menu.removeItem(android.R.id.selectAll);
            menu.removeItem(android.R.id.cut);
            menu.removeItem(android.R.id.shareText);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int id = item.getItemId();
            // The range is read when the item is tapped and passed to the dialog, so the stored
            // style keeps that range even if the selection later changes.
            if(id == R.id.color_text_id){
                    showColorPicker("font_sub",editText.getSelectionStart(),editText.getSelectionEnd());
                    return true;
            }else if(id == R.id.size_text_id){
                showSizeDialog(editText.getSelectionStart(),editText.getSelectionEnd());
                return true;
            }else if(id == R.id.background_text_id){
                showColorPicker("back_sub",editText.getSelectionStart(),editText.getSelectionEnd());
                return true;
            }else if(id == R.id.style_text_id){
                showStyleDialog(makeImage.this,editText.getSelectionStart(),editText.getSelectionEnd());
                return true;
            }
            // Returning false hands any other item, such as copy or paste, to the field's default
            // handling.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }

    }
    /**
     * name is the extension (jpg or png). It gives the MIME type (jpg as image/jpeg) and, before Android Q,
     * the file extension. From Q on, the file goes through MediaStore into a subfolder of
     * Pictures, and the display name has no extension.
     */
    public final void saveBitmap(final Bitmap bitmap, final String bitmapName, final String name) throws IOException {
        String fos_string;
        OutputStream fos;
        File image;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, bitmapName);
            // Example: "jpg" becomes "image/jpeg" and "png" becomes "image/png".
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + (name.equals("jpg") ? "jpeg" : name));
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "Status Converter");
            // The insert creates the MediaStore row under Pictures/Status Converter; a null result
            // is turned into an IOException so the caller reports failure.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (imageUri == null)
                throw new IOException("Insert refused");
            // The File built from the content URI's path is used only for the media-scan broadcast
            // at the end.
            image = new File(imageUri.getPath());
            fos = resolver.openOutputStream(imageUri);
        }else{
            // Before Q the picture goes to a Status Converter folder at the root of external
            // storage, named bitmapName plus "." plus name, for example 1700000000000.png.
            fos_string = Environment.getExternalStorageDirectory().toString() + File.separator +"Status Converter";
            File file = new File(fos_string);
            // mkdir creates only this last level, which works because the storage root already
            // exists.
            if (!file.exists())
                file.mkdir();
            image = new File(fos_string,bitmapName +"."+ name);
            fos = new FileOutputStream(image);
        }
        boolean written = true;
        if(name.equals("jpg"))
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        else if(name.equals("png"))
            written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        else Toast.makeText(this,"Failed!!",Toast.LENGTH_SHORT).show();

        // The stream is flushed and closed before the check, so it is closed whether or not
        // compress succeeded.
        fos.flush();
        fos.close();
        // compress answers false when the stream fails to write, as on a full storage.
        if (!written)
            throw new IOException("Image not written");
        // Asks the media scanner to index the new file so galleries can list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(image));
        sendBroadcast(mediaScanIntent);
    }
    /**
     * Renders the editor container to a bitmap and saves it, naming the file with the current time
     * in milliseconds so each save gets a new name. file1 is only logged. format is passed on to
     * saveBitmap as the extension.
     */
    public static void saveScreenshot(makeImage image, String format){
        String time = String.valueOf(System.currentTimeMillis());
        String file = Environment.getExternalStorageDirectory().toString();
        File file1 = new File(file, time);
        Log.d("test", "saveFile: " + file1.getAbsolutePath());
        String message;
        String state = Environment.getExternalStorageState();
        // Read-only storage or any state other than mounted ends with "Image not saved" and no
        // write.
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            message = "Image not saved";
        } else if (Environment.MEDIA_MOUNTED.equals(state)) {

            try {
                // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1350 container needs 1080 × 1350
                // × 4 = 5,832,000 bytes. The container must have a non-zero size, as createBitmap
                // throws IllegalArgumentException for a zero width or height.
                Bitmap bm = Bitmap.createBitmap(image.editImageContainer.getWidth(),
                        image.editImageContainer.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                Drawable drawable = image.editImageContainer.getBackground();
                // The container's background, or dark grey if it has none, is painted first; the
                // container and its children are then drawn over it.
                if (drawable != null) {
                    drawable.draw(canvas);
                } else {
                    canvas.drawColor(Color.DKGRAY);
                }
                image.editImageContainer.draw(canvas);
                // A failed write reaches the catch as IOException and turns the toast into "Image
                // not saved".
                image.saveBitmap(bm, time, format);
                message = "Image saved";
            } catch (IOException e) {
                e.printStackTrace();
                message = "Image not saved";
            }
        }else {
            message = "Image not saved";
        }
        Toast.makeText(image, message, Toast.LENGTH_SHORT).show();
    }
}
