/*
 * Drives the image editor activity under Robolectric with legacy graphics. start() builds
 * makeImage with an optional EditText extra and keeps the static editText it exposes. click, tap,
 * ok and action each act on a view or on the latest dialog, then idle the main looper for 2
 * seconds so posted work and sheet animations finish before any assertion. Spans are read back
 * through span() and count(). Gallery pictures are faked with content Uris that serve a generated
 * PNG.
 */
package developer.prabir.smsfile;

import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView.ScaleType;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import app.imageedit.TextStyle;

/** The editor (makeImage), started the way Message's Edit (extra "EditText") and the home floating button (no extras) start it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MakeImageTest {
    /**
     * start() resets both fields; et is the activity's static editText, so it always refers to the
     * most recently started editor.
     */
    private makeImage a;
    private EditText et;

    private void start(String text) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), makeImage.class);
        // Without the extra the editor starts the way the home floating button opens it; with it,
        // the way Message's Edit opens it.
        if (text != null) i.putExtra("EditText", text);
        a = Robolectric.buildActivity(makeImage.class, i).setup().get();
        et = makeImage.editText;
        // Idling lets work posted during creation run before a test reads any state.
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by 2 s and runs every task due in that window,
        // including delayed posts and animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static Dialog dlg() {
        return ShadowDialog.getLatestDialog();
    }

    /** Positive button of the latest dialog (also the colour picker's OK: it returns its initial colour). */
    private static void ok() {
        ((AlertDialog) dlg()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String title() {
        // String.valueOf turns a missing title into the text "null" instead of throwing, so an
        // untitled dialog simply fails the comparison.
        return String.valueOf(shadowOf((AlertDialog) dlg()).getTitle());
    }

    /**
     * A depth-first walk of the view tree that returns the first view, parent before children,
     * matching p, or null if none matches.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), p);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The view of the latest dialog showing text t. */
    private static TextView view(String t) {
        // contentEquals compares the view's CharSequence by content, so styled text also matches;
        // if two views show the same text, the first found wins.
        return (TextView) find(dlg().getWindow().getDecorView(),
                v -> v instanceof TextView && t.contentEquals(((TextView) v).getText()));
    }

    private static void tap(String t) {
        view(t).performClick();
        idle();
    }

    /**
     * Only the radio button's state changes; the tests then call ok() so that the dialog applies
     * the choice.
     */
    private static void check(String t) {
        ((RadioButton) view(t)).setChecked(true);
    }

    private String str(int id) {
        return a.getString(id);
    }

    private void action(int id) {
        // Calls the selection action callback directly with a fake menu item and a null
        // ActionMode, acting on whatever range et has selected at that moment.
        et.getCustomSelectionActionModeCallback().onActionItemClicked(null, new RoboMenuItem(id));
        idle();
    }

    private void fabUp() {
        // Only an ACTION_UP at (0,0) is sent, and the tests expect subFab to treat it as the end
        // of a tap.
        a.subFab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /** The one span of class c, checked to cover s..e. */
    private <T> T span(Class<T> c, int s, int e) {
        Editable t = et.getText();
        // Collects spans across the whole text, so a leftover span of the same class from an
        // earlier step makes the count check fail.
        T[] all = t.getSpans(0, t.length(), c);
        assertEquals(c.getSimpleName(), 1, all.length);
        assertEquals(s, t.getSpanStart(all[0]));
        assertEquals(e, t.getSpanEnd(all[0]));
        return all[0];
    }

    private int count(Class<?> c) {
        return et.getText().getSpans(0, et.length(), c).length;
    }

    private static int color(View v) {
        // The cast holds only for views whose background is a plain ColorDrawable, such as one set
        // through setBackgroundColor.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private int style() {
        Typeface t = et.getTypeface();
        // A null typeface means the default one, which is reported as NORMAL.
        return t == null ? Typeface.NORMAL : t.getStyle();
    }

    private void shadow(float radius, float offset, int color) {
        assertEquals(radius, et.getShadowRadius(), 0.001);
        assertEquals(offset, et.getShadowDx(), 0.001);
        assertEquals(offset, et.getShadowDy(), 0.001);
        assertEquals(color, et.getShadowColor());
    }

    /** A gallery content Uri serving a real 8x8 PNG. */
    private Uri image(String id) {
        // The id is part of the document Uri, so different ids register separate streams.
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + id);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The supplier makes a fresh stream for each open, so the activity can read the same image
        // more than once.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    private IntentForResult picker(int requestCode) {
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // Picker requests are told apart by request code: 1231 for the background image and 1233
        // for the logo.
        assertEquals(requestCode, r.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, r.intent.getAction());
        Intent inner = r.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, inner.getAction());
        assertEquals("image/*", inner.getType());
        return r;
    }

    @Test
    public void job11_textSheetAlignsStylesSizesColoursAndSetsFont() {
        start("hello");
        int[] ids = {R.id.alignmentLeftId, R.id.alignmentCenterId, R.id.alignmentRightId};
        int[] gravity = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
        for (int i = 0; i < 3; i++) {
            click(ids[i]);
            // The mask keeps only the horizontal part of gravity, so any vertical bits set
            // alongside it are ignored.
            assertEquals(gravity[i], et.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            // Only the chosen alignment button turns red; the other two must be back to
            // transparent.
            for (int j = 0; j < 3; j++)
                assertEquals(i == j ? a.getColor(R.color.red) : Color.TRANSPARENT, color(a.findViewById(ids[j])));
        }
        a.boldToggle.setChecked(true);
        assertEquals(Typeface.BOLD, style());
        // textStyle follows Typeface style values (1 bold, 2 italic, 3 both, 0 none), which lets
        // FontListDialog reapply the style with a new font.
        assertEquals(1, makeImage.textStyle);
        a.italicToggle.setChecked(true);
        assertEquals(Typeface.BOLD_ITALIC, style());
        assertEquals(3, makeImage.textStyle);
        a.boldToggle.setChecked(false);
        assertEquals(Typeface.ITALIC, style());
        assertEquals(2, makeImage.textStyle);
        a.italicToggle.setChecked(false);
        assertEquals(Typeface.NORMAL, style());
        assertEquals(0, makeImage.textStyle);
        a.underlineToggle.setChecked(true);
        assertTrue((et.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        // underlineFlag reads -1 while underline is on and -11 after it is turned off.
        assertEquals(-1, makeImage.underlineFlag);
        a.underlineToggle.setChecked(false);
        assertEquals(0, et.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        assertEquals(-11, makeImage.underlineFlag);

        click(R.id.textLayoutId);
        assertEquals(STATE_EXPANDED, a.textSheet.getState());
        a.textSizeSeekBar.setProgress(40);
        // Progress is taken in sp: 40 becomes 40 sp converted through the display metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, a.getResources().getDisplayMetrics()),
                et.getTextSize(), 0.01);
        a.lineSpacingSeekBar.setProgress(10);
        // The extra line spacing is twice the progress, so 10 gives 20.
        assertEquals(20f, et.getLineSpacingExtra(), 0.001);
        assertEquals(0f, et.getLineSpacingMultiplier(), 0.001);
        a.wordSpacingSeekBar.setProgress(25);
        // Letter spacing is progress divided by 50, so 25 gives 0.5 em.
        assertEquals(0.5f, et.getLetterSpacing(), 0.001);

        click(R.id.textColorId);
        // The colour picker's OK returns its initial colour, so both the text and the swatch
        // layout end up pussianBlueColor.
        ok();
        assertEquals(a.pussianBlueColor, et.getCurrentTextColor());
        assertEquals(a.pussianBlueColor, color(a.textColorLayout));

        click(R.id.fontStyleLayoutId);
        AlertDialog fonts = (AlertDialog) ((DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag("fontListDialog")).getDialog();
        List<CharSequence> names = Arrays.asList(shadowOf(fonts).getItems());
        // Row 0 is "Default" and row i is font field i-1, so indexOf on the dialog's own item
        // names picks the row for galada.
        shadowOf(fonts).clickOnItem(names.indexOf("galada"));
        idle();
        assertEquals(R.font.galada, makeImage.fontResId);
        Typeface galada = ResourcesCompat.getFont(a, R.font.galada);
        // assertSame relies on ResourcesCompat returning its cached Typeface for the same font id,
        // which shows the dialog loaded R.font.galada.
        assertSame(galada, et.getTypeface());
        click(R.id.fontStyleLayoutId);
        fonts = (AlertDialog) ((DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag("fontListDialog")).getDialog();
        // The dialog is fetched again because each opening shows a new one under the same fragment
        // tag.
        shadowOf(fonts).clickOnItem(names.indexOf("Default"));
        idle();
        assertEquals(0, makeImage.fontResId);
        // Default passes a null typeface with the saved style, so the text no longer uses galada.
        assertNotSame(galada, et.getTypeface());
    }

    @Test
    public void job12_shadowSwitchBlurOffsetAndColour() {
        start("hello");
        click(R.id.textShadowLayoutId);
        assertEquals(STATE_EXPANDED, a.textEffectSheet.getState());
        // Opening the effect sheet leaves the switch on with the default shadow of radius 1 and
        // offset 10 in black.
        assertTrue(a.shadowSwitch.isChecked());
        shadow(1, 10, Color.BLACK);
        // Switching off clears radius, offsets and colour to 0; switching back on rebuilds the
        // same shadow from the editor's stored values.
        a.shadowSwitch.setChecked(false);
        shadow(0, 0, 0);
        a.shadowSwitch.setChecked(true);
        shadow(1, 10, Color.BLACK);
        a.shadowOpacitySeekBar.setProgress(40);
        // Progress 40 gives radius 10; progress 25 below gives offset 5. The offset always moves
        // dx and dy together.
        shadow(10, 10, Color.BLACK);
        a.textShadowPositionSeekBar.setProgress(25);
        shadow(10, 5, Color.BLACK);
        click(R.id.shadowColorId);
        ok();
        // A new shadow colour keeps the radius and offset set before it.
        shadow(10, 5, a.pussianBlueColor);
        assertEquals(a.pussianBlueColor, color(a.shadowColorLayout));
    }

    @Test
    public void job13_backgroundGallerySamplesGradientsSolidAndLayer() {
        start("hello");
        click(R.id.backgroundLayoutId);
        tap(str(R.string.choose_background_gallery));
        // The gallery choice starts an image chooser for request code 1231; the test delivers the
        // result by hand with a fake content Uri.
        IntentForResult r = picker(1231);
        Uri uri = image("7");
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        assertEquals(uri, a.selectedImageUri);
        assertNotNull(a.imageView.getDrawable());
        // A picked background image also opens the image adjust sheet.
        assertEquals(STATE_EXPANDED, a.imageAdjustSheet.getState());

        click(R.id.backgroundLayoutId);
        tap(str(R.string.choose_background_sample_image));
        assertEquals(View.VISIBLE, a.backgroundRecycler.getVisibility());
        // The sample strip holds 25 drawables, and position 1 must load birthday_cake.
        assertEquals(25, a.backgroundRecycler.getAdapter().getItemCount());
        a.backgroundRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(R.drawable.birthday_cake, shadowOf(a.imageView.getDrawable()).getCreatedFromResId());

        click(R.id.backgroundLayoutId); // the first tap closes the open strip
        assertEquals(View.GONE, a.backgroundRecycler.getVisibility());
        click(R.id.backgroundLayoutId);
        tap(str(R.string.choose_background_gradient));
        // The gradient strip holds the four drawables from BackgroundGradientListener, and
        // position 0 loads a GradientDrawable.
        assertEquals(4, a.backgroundRecycler.getAdapter().getItemCount());
        a.backgroundRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(a.imageView.getDrawable() instanceof GradientDrawable);

        // The first click closes the open gradient strip and the second opens the chooser again.
        click(R.id.backgroundLayoutId);
        click(R.id.backgroundLayoutId);
        tap(str(R.string.choose_background_solid));
        ok();
        // A solid colour clears the drawable and paints the view's background colour instead.
        assertNull(a.imageView.getDrawable());
        assertEquals(a.pussianBlueColor, color(a.imageView));

        click(R.id.editBackgroundLayerId);
        assertEquals(View.VISIBLE, a.backgroundLayerSeekBar.getVisibility());
        a.backgroundLayerSeekBar.setProgress(128);
        // The layer seek bar sets the alpha of the text's background, here 128 of 255.
        assertEquals(128, et.getBackground().getAlpha());
    }

    @Test
    public void job14_imageCropRotationAndScaleType() {
        start("hello");
        a.adjustImageSeekBar.setProgress(200);
        // Progress is applied directly as the container height in pixels.
        assertEquals(200, a.editImageContainer.getLayoutParams().height);
        String[] labels = {"90 degree", "180 degree", "270 degree", "0 degree"};
        for (int i = 0; i < 4; i++) {
            click(R.id.imageRotationButtonId);
            assertEquals(labels[i], a.rotationButton.getText().toString());
            // Each tap adds 90 degrees while the label names the next step, so after four taps the
            // rotation reads 360 and the label reads 0 degree.
            assertEquals(90f * (i + 1), a.imageView.getRotation(), 0.01);
        }
        ScaleType[] types = {ScaleType.FIT_XY, ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE};
        int[] names = {R.string.centerFitXYStyle, R.string.centerCropStyle, R.string.centerInsideStyle};
        for (int i = 0; i < 3; i++) {
            click(R.id.ImageAdjustmentButtonId);
            tap(str(names[i]));
            // A choice closes the dialog and puts the scale type's enum name into the button
            // label.
            assertFalse(dlg().isShowing());
            assertEquals(types[i], a.imageView.getScaleType());
            assertEquals("ScaleType (" + types[i] + ")", a.imageAdjustButton.getText().toString());
        }
    }

    @Test
    public void job15_logoPickSwitchPositionSizeOpacityRotationScale() {
        start("hello");
        click(R.id.chooseExtraImageId);
        assertEquals(STATE_EXPANDED, a.extraImageSheet.getState());
        click(R.id.chooseBrandLogoButtonId);
        IntentForResult r = picker(1233);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK,
                new Intent().setData(image("9")));
        idle();
        assertEquals(View.VISIBLE, a.logoImageView.getVisibility());
        assertNotNull(a.logoImageView.getDrawable());
        assertTrue(a.brandLogoSwitch.isChecked());
        assertTrue(a.hasBrandLogo);
        a.brandLogoSwitch.setChecked(false);
        assertEquals(View.GONE, a.logoImageView.getVisibility());
        a.brandLogoSwitch.setChecked(true);
        assertEquals(View.VISIBLE, a.logoImageView.getVisibility());

        a.horizontalPositionSeekBar.setProgress(30);
        a.verticalPositionSeekBar.setProgress(40);
        a.sizeSeekBar.setProgress(100);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) a.logoImageView.getLayoutParams();
        // Horizontal and vertical progress become the left and top margins, and size sets both
        // width and height.
        assertArrayEquals(new int[] {30, 40, 100, 100}, new int[] {p.leftMargin, p.topMargin, p.width, p.height});
        a.opacitySeekBar.setProgress(55);
        assertEquals(200, a.logoImageView.getImageAlpha());
        a.rotationSeekBar.setProgress(45);
        assertEquals(45f, a.logoImageView.getRotation(), 0.01);
        click(R.id.brandImageScaleTypeButtonId);
        tap(str(R.string.centerInsideStyle));
        assertEquals(ScaleType.CENTER_INSIDE, a.logoImageView.getScaleType());
        // Choosing the logo's scale type sets the image adjust button's label to plain ScaleType.
        assertEquals("ScaleType", a.imageAdjustButton.getText().toString());
    }

    @Test
    public void job16_watermarkHideAndShow() {
        start("hello");
        click(R.id.editWaterMarkId);
        // The radio choice takes effect only when OK is pressed.
        check("Hide Watermark");
        ok();
        assertEquals(View.GONE, a.waterMarkContainer.getVisibility());
        click(R.id.editWaterMarkId);
        check("Visible Watermark");
        ok();
        assertEquals(View.VISIBLE, a.waterMarkContainer.getVisibility());
    }

    @Test
    public void job17_subTextStylesResetAndSync() {
        start("hello world");
        shadowOf(a).clickMenuItem(R.id.sync_image_id); // before any edit: the text stays
        assertEquals("hello world", et.getText().toString());
        et.setSelection(0, 5);
        action(R.id.color_text_id);
        ok();
        assertEquals(a.pussianBlueColor, span(ForegroundColorSpan.class, 0, 5).getForegroundColor());
        et.setSelection(6, 11);
        action(R.id.size_text_id);
        ((EditText) find(dlg().getWindow().getDecorView(), v -> v instanceof EditText)).setText("30");
        ok();
        assertEquals(30, span(AbsoluteSizeSpan.class, 6, 11).getSize());
        et.setSelection(0, 5);
        action(R.id.style_text_id);
        check(str(R.string.bold_text));
        ok();
        assertEquals(Typeface.BOLD, span(StyleSpan.class, 0, 5).getStyle());
        // the draggable button: notice first, then the sub-text options
        et.setSelection(6, 11);
        fabUp();
        // The first use of the button shows a notice; after OK the sub-text options list appears.
        assertEquals("Notice for Sub-Text!", title());
        ok();
        tap("Sub-text Background");
        ok();
        assertEquals(a.pussianBlueColor, span(BackgroundColorSpan.class, 6, 11).getBackgroundColor());
        // Four styles are recorded by now: colour, size, bold, and the background just added.
        assertEquals(4, a.styleSpans.size());

        // Changing the text length after styling raises a reset prompt; OK drops every recorded
        // style and span and restores the text.
        et.append("!");
        assertEquals("Problem Occurred!", title());
        ok();
        assertTrue(a.styleSpans.isEmpty());
        assertEquals("hello world", et.getText().toString());
        assertEquals(0, count(ForegroundColorSpan.class) + count(BackgroundColorSpan.class));

        et.setSelection(0, 5);
        action(R.id.color_text_id);
        ok();
        // Sync also clears the recorded styles and colour spans while keeping the text.
        shadowOf(a).clickMenuItem(R.id.sync_image_id);
        assertTrue(a.styleSpans.isEmpty());
        assertEquals("hello world", et.getText().toString());
        assertEquals(0, count(ForegroundColorSpan.class));
        // after sync, a new length is the next baseline: styling raises no reset prompt
        et.append("!");
        et.setSelection(0, 5);
        action(R.id.color_text_id);
        ok();
        // The colour dialog has closed and no reset prompt has replaced it, because the length
        // after sync is the new baseline.
        assertFalse(dlg().isShowing());
        span(ForegroundColorSpan.class, 0, 5);
    }

    @Test
    public void job18_saveWritesPngOrJpegUnderStatusConverter() {
        // "High Quality" gives PNG; "Low Quality" and no choice give JPEG.
        start("hello");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        // A null choice means OK is pressed without choosing, which falls back to JPEG.
        String[] choices = {"High Quality", "Low Quality", null};
        String[] types = {"image/png", "image/jpeg", "image/jpeg"};
        // The leading bytes expected for each case, matched by index to choices and compared with
        // the start of what was written.
        byte[][] headers = {{(byte) 0x89, 'P', 'N', 'G'}, {(byte) 0xFF, (byte) 0xD8}, {(byte) 0xFF, (byte) 0xD8}};
        for (int i = 0; i < choices.length; i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The test relies on the i-th MediaStore insert returning row i+1, so each stream is
            // registered under the Uri that save will write to.
            resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (i + 1)), out);
            shadowOf(a).clickMenuItem(R.id.save_image_id);
            assertEquals("Choose Image Quality!!", title());
            if (choices[i] != null) check(choices[i]);
            ok();
            assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
            assertArrayEquals(headers[i], Arrays.copyOf(out.toByteArray(), headers[i].length));
            ContentValues v = resolver.getInsertStatements().get(i).getContentValues();
            // The image must land under Pictures/Status Converter with the MIME type of the chosen
            // format.
            assertEquals("Pictures/Status Converter", v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            assertEquals(types[i], v.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        }
        // After saving, the cursor stays hidden and showAdOnExit is set.
        assertFalse(et.isCursorVisible());
        assertTrue(a.showAdOnExit);
        // a stream that fails to write (full storage), then a refused insert: not saved
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/4"), new OutputStream() {
            @Override public void write(int b) throws IOException { throw new IOException("full"); }
        });
        // saveScreenshot is static and takes the activity and a format name. Row 4 is the next
        // insert after the three saves above, so its failing stream is the one opened.
        makeImage.saveScreenshot(a, "png");
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // A MediaStore provider whose insert returns null makes the save fail before anything is
        // written.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        makeImage.saveScreenshot(a, "jpg");
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithReadOnlyOrAbsentStorageWritesNothing() {
        start("hello");
        // Both non-writable storage states are turned away before any insert, as the empty insert
        // list checked below confirms.
        for (String state : new String[] {Environment.MEDIA_MOUNTED_READ_ONLY, Environment.MEDIA_REMOVED}) {
            ShadowEnvironment.setExternalStorageState(state);
            makeImage.saveScreenshot(a, "png");
            assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(shadowOf(a.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void job19_tutorialMenuOpensTutorial() {
        start(null);
        shadowOf(a).clickMenuItem(R.id.tutorial_image_id);
        assertEquals(TutorialActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job7_shareMenuSendsShareText() {
        start(null);
        shadowOf(a).clickMenuItem(R.id.share_image_id);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(str(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void job20_backClosesSheetOrStripFirstThenLeaves() {
        start(null);
        click(R.id.textLayoutId);
        assertEquals(STATE_EXPANDED, a.textSheet.getState());
        a.onBackPressed();
        idle();
        assertEquals(STATE_COLLAPSED, a.textSheet.getState());
        click(R.id.editBackgroundLayerId);
        a.onBackPressed();
        assertEquals(View.GONE, a.backgroundLayerSeekBar.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void applySpansTurnsEachStyleKindIntoItsSpanAndRejectsOutOfRange() {
        start("abcdefghij");
        // TextStyle arguments as used here: start, end, foreground colour, background colour,
        // style code, a sixth argument that is null in every case, size, and a kind name.
        a.styleSpans.add(new TextStyle(0, 2, Color.RED, 0, 0, null, 0, "Font Color"));
        a.styleSpans.add(new TextStyle(2, 4, 0, Color.GREEN, 0, null, 0, "Back"));
        for (int code = 1; code <= 5; code++)
            a.styleSpans.add(new TextStyle(code, code + 1, 0, 0, code, null, 0, "Style"));
        a.styleSpans.add(new TextStyle(8, 10, 0, 0, 0, null, 24, "Size"));
        a.applySpans();
        assertEquals(Color.RED, span(ForegroundColorSpan.class, 0, 2).getForegroundColor());
        assertEquals(Color.GREEN, span(BackgroundColorSpan.class, 2, 4).getBackgroundColor());
        StyleSpan[] styles = et.getText().getSpans(0, et.length(), StyleSpan.class);
        assertEquals(3, styles.length);
        // Code c starts at index c, and Typeface BOLD, ITALIC and BOLD_ITALIC are 1, 2 and 3, so
        // each span's style equals its start.
        for (StyleSpan s : styles) assertEquals(s.getStyle(), et.getText().getSpanStart(s)); // code c sits at c
        span(UnderlineSpan.class, 4, 5);
        span(StrikethroughSpan.class, 5, 6);
        AbsoluteSizeSpan size = span(AbsoluteSizeSpan.class, 8, 10);
        assertEquals(24, size.getSize());
        // Size spans are created in dip units.
        assertTrue(size.getDip());
        // An end of 99 lies past the 10-character text, so applying the spans throws.
        a.styleSpans.add(new TextStyle(5, 99, 0, Color.BLUE, 0, null, 0, "Back"));
        assertThrows(IndexOutOfBoundsException.class, a::applySpans);
    }

    @Test
    public void subTextOptionsWithEmptySelectionOnlyToast() {
        start("hello");
        et.setSelection(2);
        for (String option : new String[] {"Sub-text Color", "Sub-text Background", "Sub-text Size", "Sub-text Style"}) {
            fabUp();
            if (a.isReady) ok(); // the first touch shows the notice
            Dialog options = dlg();
            tap(option);
            assertFalse(options.isShowing());
            // Tapping an option closes the list without opening a new dialog; only the
            // nothing-selected toast follows.
            assertSame(options, dlg());
            assertEquals(str(R.string.toast_for_substring_if_not_select_anything), ShadowToast.getTextOfLatestToast());
        }
        assertTrue(a.styleSpans.isEmpty());
    }

    @Test
    public void sizeDialogWithEmptyInputAddsNothing() {
        start("hello");
        et.setSelection(0, 3);
        action(R.id.size_text_id);
        ok();
        // Empty input shows a toast and adds neither a recorded style nor a span.
        assertEquals("Value is empty!!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.styleSpans.isEmpty());
        assertEquals(0, count(AbsoluteSizeSpan.class));
    }
}
