/*
 * Lets the user build a picture from a base image, an overlay chosen from thumbnail strips or the
 * device gallery, and one or two text views styled by colour, font and shadow. It then saves the
 * composed picture as a JPEG and hands it to ShareActivity. onCreate inflates the layout,
 * initViews binds every view and wires the listeners, and the activity starts in text mode.
 * onClick routes every button tap, mostly by switching which bottom panel is visible, and
 * onBackPressed closes those panels one level at a time before finishing. Listener classes in this
 * package are built with this activity and reach its package-private fields and methods.
 */
package com.dalnetra.stylishnamemaker;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalnetra.stylishnamemaker.listener.TextTouchListener;
import com.dalnetra.stylishnamemaker.util.Constants;
import com.dalnetra.stylishnamemaker.view.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the click listener for every toolbar and panel button registered in initViews, so
 * onClick must have a case for each id that should react.
 */
public class EditImageActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so the last render outlives this activity instance and can be reached without an
     * intent extra. It holds the full-size bitmap until the next save replaces it.
     */
    public static Bitmap sharedBitmap;
    public static String savedImagePath;
    private ImageView backButton;
    private ImageView saveButton;
    private FrameLayout mainFrame;
    private LinearLayout frameLayout;
    private LinearLayout textLayout;
    private LinearLayout colorLayout;
    private LinearLayout fontLayout;
    private LinearLayout mainOptionsLayout;
    private LinearLayout galleryLayout;
    private LinearLayout locketLayout;
    private LinearLayout categoryLayout;
    private LinearLayout singleLayout;
    private LinearLayout doubleLayout;
    private LinearLayout loveLayout;
    private LinearLayout shadowLayout;
    private LinearLayout seekBarLayout;
    private ImageView shadowColorView;
    /**
     * Package-private, unlike most views here, so classes in this package can restyle or retext
     * both lines. Each gets its own TextTouchListener in initViews.
     */
    TextView primaryText;
    TextView secondText;
    private ImageView dialogOkButton;
    private ImageView dialogCancelButton;
    private ImageView dialogOkButton2;
    private ImageView dialogCancelButton2;
    /**
     * Reassigned every time a text dialog is built, so it always points at the field of the most
     * recently opened dialog.
     */
    EditText dialogEditText;
    EditText dialogEditText2;
    private HorizontalListView fontList;
    /**
     * Shared by the single and love strips. Each opening swaps its adapter and click listener, so
     * its items and behaviour follow whichever button was tapped last.
     */
    HorizontalListView frameGrid;
    HorizontalListView doubleGrid;
    TextView option1Text;
    TextView option2Text;
    Typeface currentTypeface;
    private ImageView mainImage;
    ImageView frameImage;
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Replaced with a new adapter each time any strip is opened. It wraps whatever frameItems held
     * at that moment.
     */
    private com.dalnetra.stylishnamemaker.adapter.ThumbnailAdapter thumbnailAdapter;
    /**
     * Raw list rebuilt from scratch by each build method. Position 0 is always the ic_panel_none
     * entry, and the remaining positions pair a thumbnail drawable with its full drawable.
     */
    ArrayList frameItems;
    private SeekBar shadowSeekBar;
    /**
     * Also seeds both colour pickers as their starting colour, so a picker opens on the last
     * colour applied through applyTextColor.
     */
    private int textColor = Color.WHITE;
    /**
     * Stays -1 until setShadowColor is called.
     */
    int shadowColor = -1;

    /**
     * Set only by onActivityResult. The decoded gallery image is placed in frameImage, not
     * mainImage.
     */
    private Bitmap pickedBitmap;

    /**
     * This flag and secondTextSelected start by pointing at the first line. The two option views
     * in the second text dialog get listeners built with this activity.
     */
    boolean firstTextSelected = true;

    boolean secondTextSelected = false;
    /**
     * True means the panel is hidden, so the next tap on its button shows it. That button flips
     * this flag and onBackPressed resets it. The other buttons hide the panel without resetting it.
     */
    private boolean isFrameMenuHidden = true;
    /**
     * Same toggle pattern as isFrameMenuHidden, applied to fontList.
     */
    private boolean isFontMenuHidden = true;
    /**
     * Same toggle pattern, applied to seekBarLayout.
     */
    private boolean isShadowMenuHidden = true;
    /**
     * This flag and isGalleryMode choose the dialog for the text button. Every branch that sets
     * one clears the other, and onCreate starts with text mode, so exactly one of them is true at
     * a time.
     */
    private boolean isTextMode = false;
    private boolean isGalleryMode = false;
    /**
     * Set true at the very start of every save attempt, before any file I/O.
     */
    private boolean isSaved;
    /**
     * The 25 asset names handed to FontAdapter in initViews. Each string is used exactly as
     * written, including the mixed case of its extension.
     */
    String[] fontNames = {"font_1.TTF", "font_2.ttf", "font_3.TTF", "font_4.TTF", "font_5.TTF", "font_6.ttf", "font_7.ttf", "font_8.TTF", "font_9.TTF", "font_10.TTF", "font_11.TTF", "font_12.TTF", "font_13.ttf", "font_14.ttf", "font_15.TTF", "font_16.ttf", "font_17.TTF", "font_18.ttf", "font_19.otf", "font_20.ttf", "font_21.ttf", "font_22.TTF", "font_23.TTF", "font_24.ttf", "font_25.TTF"};

    /**
     * Render a view and return a Bitmap object
     *
     * @param view the view to draw
     * @return bitmap
     */
    private Bitmap renderViewToBitmap(View view) {
        // Sizes the bitmap from the view's current laid-out dimensions. Bitmap.createBitmap throws
        // IllegalArgumentException on a zero width or height, so the view must be measured first.
        // At 4 bytes per ARGB_8888 pixel, a 1080 by 1080 view takes 4,665,600 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view and all its children as currently shown (base image, overlay and both
        // texts) into the bitmap.
        view.draw(canvas);
        return bitmap;
    }

    /**
        saves a bitmap as a JPEG in the app folder on external storage
     */
    private void saveBitmapToStorage(Bitmap bitmap) {
        isSaved = true;
        Log.v("TAG", "saveImageInCache is called");
        // Builds the target folder under the external storage root. mkdirs returns false when the
        // folder already exists, and that result is ignored.
        File sdCardDirectory = Environment.getExternalStorageDirectory();
        File appDir = new File(sdCardDirectory.getAbsolutePath() + "/" + Constants.FOLDER_NAME);
        appDir.mkdirs();
        // The pattern yields eight date digits, an underscore and six time digits. Two saves
        // within the same second produce the same name, and FileOutputStream then replaces the
        // earlier file.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String format = dateFormat.format(new Date());
        String fileName = format + ".jpeg";
        final File sdCardFile = new File(appDir, fileName);
        sdCardFile.renameTo(sdCardFile);
        // Used only in the log line below. savedImagePath stores the same location without the
        // scheme.
        final String fileUri = "file://" + sdCardDirectory.getAbsolutePath() + "/" + Constants.FOLDER_NAME + "/" + fileName;
        savedImagePath = sdCardDirectory.getAbsolutePath() + "/" + Constants.FOLDER_NAME + "/" + fileName;
        Log.d("cache uri=", fileUri);
        try (OutputStream fout = new FileOutputStream(sdCardFile)) {
            // Quality 100 is the highest JPEG setting. JPEG has no alpha channel, so any
            // transparent pixels in the render are flattened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
            // Asks the media scanner to index the new file so it shows up in gallery apps. This is
            // reached only if compressing and flushing threw nothing.
            Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(sdCardFile);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the colour first so later pickers start from it, then applies it to both text views
     * whether or not the second line holds text.
     */
    final void applyTextColor(int color){
        textColor=color;
        primaryText.setTextColor(textColor);
        secondText.setTextColor(textColor);
    }

    /**
     * Package-private so the listener classes in this package can update the shadow colour.
     */
    final void setShadowColor(int color) {
        // Only records the value. Nothing in this method touches either text view, so any redraw
        // with the new shadow must happen elsewhere.
        this.shadowColor = color;
    }

    /**
     * Must run after setContentView, because every findViewById here searches the inflated
     * activity_edit_image layout.
     */
    private void initViews() {
        mainFrame = (FrameLayout) findViewById(R.id.main_frm);
        mainImage = (ImageView) findViewById(R.id.main_img);
        frameImage = (ImageView) findViewById(R.id.iv_frame);
        primaryText = (TextView) findViewById(R.id.set_text);
        // A separate TextTouchListener instance per text view keeps any per-gesture state of one
        // view apart from the other.
        primaryText.setOnTouchListener(new TextTouchListener());
        secondText = (TextView) findViewById(R.id.set_text2);
        secondText.setOnTouchListener(new TextTouchListener());

        frameLayout = (LinearLayout) findViewById(R.id.llframe);
        frameLayout.setOnClickListener(this);
        textLayout = (LinearLayout) findViewById(R.id.lltext);
        textLayout.setOnClickListener(this);
        colorLayout = (LinearLayout) findViewById(R.id.llcolor);
        colorLayout.setOnClickListener(this);
        fontLayout = (LinearLayout) findViewById(R.id.llfont);
        fontLayout.setOnClickListener(this);

        mainOptionsLayout = (LinearLayout) findViewById(R.id.ll_main2);
        // The switch in onClick has no case for this id, so taps on the container itself fall
        // through and do nothing.
        mainOptionsLayout.setOnClickListener(this);
        galleryLayout = (LinearLayout) findViewById(R.id.llgallery);
        galleryLayout.setOnClickListener(this);
        locketLayout = (LinearLayout) findViewById(R.id.lllocket);
        locketLayout.setOnClickListener(this);

        categoryLayout = (LinearLayout) findViewById(R.id.ll_lockteCat);
        categoryLayout.setOnClickListener(this);
        singleLayout = (LinearLayout) findViewById(R.id.llsingle);
        singleLayout.setOnClickListener(this);
        doubleLayout = (LinearLayout) findViewById(R.id.lldouble);
        doubleLayout.setOnClickListener(this);
        loveLayout = (LinearLayout) findViewById(R.id.lllove);
        loveLayout.setOnClickListener(this);
        shadowLayout = (LinearLayout) findViewById(R.id.llshadow);
        shadowLayout.setOnClickListener(this);
        // Only its visibility is toggled. It gets no click listener, and the seek bar inside it
        // reports through ShadowSeekBarListener.
        seekBarLayout = (LinearLayout) findViewById(R.id.ll_seekbar);
        shadowColorView = (ImageView) findViewById(R.id.shadow_color);
        shadowColorView.setOnClickListener(this);

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        saveButton = (ImageView) findViewById(R.id.iv_save);
        saveButton.setOnClickListener(this);

        fontList = (HorizontalListView) findViewById(R.id.grid_font);
        fontList.setAdapter(new com.dalnetra.stylishnamemaker.adapter.FontAdapter(this, fontNames));
        // The font strip gets its adapter and listener once here, unlike frameGrid and doubleGrid,
        // which are filled only when their category button is tapped.
        fontList.setOnItemClickListener(new FontItemClickListener(this));
        frameGrid = (HorizontalListView) findViewById(R.id.grid_frame);
        doubleGrid = (HorizontalListView) findViewById(R.id.grid_textdouble);
        shadowSeekBar=(SeekBar) findViewById(R.id.seekBar);
        shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener(this));
    }

    /*
        get the facebook interstitial ad id and load the interstitial ad
     */
    private void loadInterstitialAd() {
        // The placement id comes from a string resource. A new ad object is built on every
        // onResume and replaces the previous reference.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new AdListener(this));
        // Loading is asynchronous, so isAdLoaded stays false until the load completes and
        // showInterstitialAd skips the ad until then.
        interstitialAd.loadAd();
    }

    /**
     * Shows the interstitial ad if it has loaded
     */
    private void showInterstitialAd() {
        // Shows the ad only once it has finished loading. Otherwise the call does nothing, so a
        // save or pick right after resume goes ahead without an ad.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }


    private void openGallery(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 1 is the value onActivityResult checks, so the two must stay equal.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }

    /**
     * Builds a fresh one-line text dialog on each call and overwrites the dialog field references.
     * requestWindowFeature has to come before setContentView, since Android rejects feature
     * requests once content has been added.
     */
    private void showTextDialog() {

        Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.text_layout);
        // The transparent background lets only the inflated layout show, without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogOkButton = (ImageView) dialog.findViewById(R.id.txt_ok);
        dialogOkButton.setOnClickListener(new ConfirmTextClickListener(this,dialog));
        dialogCancelButton = (ImageView) dialog.findViewById(R.id.txt_cancle);
        dialogCancelButton.setOnClickListener(new DismissDialogClickListener(this,dialog));
        dialogEditText = (EditText) dialog.findViewById(R.id.edittext);
        dialog.show();
        // Applied after show() so the full-screen width and height replace the size the dialog
        // window takes by default.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    /**
     * The order matters here: buildFrameItems must fill frameItems before the adapter is
     * constructed from it.
     */
    private void showFrameGrid() {
        buildFrameItems();
        thumbnailAdapter = new com.dalnetra.stylishnamemaker.adapter.ThumbnailAdapter(this, frameItems);
        frameGrid.setAdapter(thumbnailAdapter);
        // Frame picks use EffectItemClickListener, while love picks on the same grid use
        // EffectItemPanelClickListener.
        frameGrid.setOnItemClickListener(new EffectItemClickListener(this));
    }

    private void showDoubleGrid() {
        buildDoubleItems();
        thumbnailAdapter = new com.dalnetra.stylishnamemaker.adapter.ThumbnailAdapter(this, frameItems);
        doubleGrid.setAdapter(thumbnailAdapter);
        // The double strip has its own grid and its own listener class.
        doubleGrid.setOnItemClickListener(new EffectItemVisibleClickListener(this));
    }

    private void showLoveGrid() {
        buildLoveItems();
        thumbnailAdapter = new com.dalnetra.stylishnamemaker.adapter.ThumbnailAdapter(this, frameItems);
        frameGrid.setAdapter(thumbnailAdapter);
        frameGrid.setOnItemClickListener(new EffectItemPanelClickListener(this));
    }
    /**
     * Gives 21 entries: the none item followed by frn_th_1 to frn_th_20, each paired with f1 to
     * f20.
     */
    private void buildFrameItems() {
        frameItems = new ArrayList();
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.ic_panel_none, R.drawable.ic_panel_none));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_1, R.drawable.f1));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_2, R.drawable.f2));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_3, R.drawable.f3));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_4, R.drawable.f4));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_5, R.drawable.f5));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_6, R.drawable.f6));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_7, R.drawable.f7));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_8, R.drawable.f8));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_9, R.drawable.f9));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_10, R.drawable.f10));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_11, R.drawable.f11));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_12, R.drawable.f12));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_13, R.drawable.f13));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_14, R.drawable.f14));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_15, R.drawable.f15));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_16, R.drawable.f16));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_17, R.drawable.f17));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_18, R.drawable.f18));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_19, R.drawable.f19));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.frn_th_20, R.drawable.f20));
    }

    /**
     * Gives 16 entries: the none item followed by dt1 to dt15, each paired with d1 to d15.
     */
    private void buildDoubleItems() {
        frameItems = new ArrayList();
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.ic_panel_none, R.drawable.ic_panel_none));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt1, R.drawable.d1));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt2, R.drawable.d2));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt3, R.drawable.d3));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt4, R.drawable.d4));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt5, R.drawable.d5));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt6, R.drawable.d6));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt7, R.drawable.d7));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt8, R.drawable.d8));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt9, R.drawable.d9));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt10, R.drawable.d10));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt11, R.drawable.d11));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt12, R.drawable.d12));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt13, R.drawable.d13));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt14, R.drawable.d14));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.dt15, R.drawable.d15));
    }

    /**
     * Gives 20 entries: the none item followed by 19 thumbnail and full-image pairs.
     */
    private void buildLoveItems() {
        frameItems = new ArrayList();
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.ic_panel_none, R.drawable.ic_panel_none));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt1, R.drawable.l1));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt2, R.drawable.l2));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt3, R.drawable.l3));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt4, R.drawable.l4));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt5, R.drawable.l5));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt6, R.drawable.l6));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt7, R.drawable.l7));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt8, R.drawable.l8));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt9, R.drawable.l9));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt10, R.drawable.l10));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt11, R.drawable.l11));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt12, R.drawable.l12));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt13, R.drawable.l13));

        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt15, R.drawable.l15));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt16, R.drawable.l16));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt17, R.drawable.l17));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt18, R.drawable.l18));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt19, R.drawable.l19));
        frameItems.add(new com.dalnetra.stylishnamemaker.model.ThumbItem(R.drawable.lt20, R.drawable.l20));
    }
    /**
     * Renders first, so the saved file matches the screen at the moment of the tap. sharedBitmap
     * is assigned before ShareActivity starts, and the interstitial is shown last, on top of the
     * newly started activity.
     */
    private void saveAndShare() {
        Log.v("TAG", "saveImageInCache is called");
        sharedBitmap = renderViewToBitmap(mainFrame);
        saveBitmapToStorage(sharedBitmap);
        startActivity(new Intent(this, ShareActivity.class));
        showInterstitialAd();
    }


    /**
     * Builds the two-line text dialog from text_layout1. Its two option views carry selection
     * listeners and its own OK and cancel buttons, and the edit field goes into dialogEditText2.
     */
    private void showSecondTextDialog() {
        Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.text_layout1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        option1Text = (TextView) dialog.findViewById(R.id.txt1);
        option1Text.setOnClickListener(new SelectFirstTextClickListener(this));
        option2Text = (TextView) dialog.findViewById(R.id.txt2);
        option2Text.setOnClickListener(new SelectSecondTextClickListener(this));
        dialogOkButton2 = (ImageView) dialog.findViewById(R.id.txt_ok1);
        dialogOkButton2.setOnClickListener(new ApplyTextClickListener(this,dialog));
        dialogCancelButton2 = (ImageView) dialog.findViewById(R.id.txt_cancle1);
        dialogCancelButton2.setOnClickListener(new DismissDialogClickListener(this,dialog));

        dialogEditText2 = (EditText) dialog.findViewById(R.id.edittext1);

        dialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to the gallery request with a successful result that carries a Uri.
        // Cancelled picks and other request codes are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // Decodes the image at full resolution. On IOException the overlay keeps its
                // previous image, but the ad below is still shown.
                pickedBitmap= MediaStore.Images.Media.getBitmap(getContentResolver(),uri);
                frameImage.setImageBitmap(pickedBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            showInterstitialAd();
        }
    }

    /*
        manage back pressed functionality
     */
    @Override
    public void onBackPressed() {
        if (frameGrid.getVisibility() == View.VISIBLE || doubleGrid.getVisibility() == View.VISIBLE) {
            frameGrid.setVisibility(View.GONE);
            doubleGrid.setVisibility(View.GONE);
            categoryLayout.setVisibility(View.VISIBLE);
        } else if(categoryLayout.getVisibility()==View.VISIBLE){
            categoryLayout.setVisibility(View.GONE);
            mainOptionsLayout.setVisibility(View.VISIBLE);
        }
        else if(fontList.getVisibility()==View.VISIBLE || mainOptionsLayout.getVisibility()==View.VISIBLE || seekBarLayout.getVisibility() == View.VISIBLE){
            fontList.setVisibility(View.GONE);
            mainOptionsLayout.setVisibility(View.GONE);
            seekBarLayout.setVisibility(View.GONE);
            // Resets all three toggle flags so the next tap on any toggle button opens its panel
            // rather than closing an already hidden one.
            isFrameMenuHidden = isFontMenuHidden = isShadowMenuHidden = true;
        }
        else {
            finish();
        }
    }

    /*
    handle all the clicks
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_save:
                // From API 23 storage access is granted at runtime. Below that it was granted at
                // install time, so saving proceeds directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (checkSelfPermission((Manifest.permission.WRITE_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED) {
                        saveAndShare();
                    } else if (checkSelfPermission((Manifest.permission.WRITE_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED) {
                        // This branch only issues the request and nothing in it saves afterwards,
                        // so the user has to tap save again once access is granted. Request code 5
                        // is shared with the gallery request below.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                    }
                } else {
                    saveAndShare();
                }
                break;

            case R.id.llgallery:
                // Gallery mode makes the next tap on the text button open the two-line dialog.
                isGalleryMode = true;
                isTextMode = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (checkSelfPermission((Manifest.permission.READ_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED) {
                        openGallery();
                    } else if (checkSelfPermission((Manifest.permission.READ_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
                    }
                } else {
                    openGallery();
                }
                break;

            case R.id.lllocket:
                // Opens the category row (single, double, love) in place of the main options, and
                // closes the font strip.
                categoryLayout.setVisibility(View.VISIBLE);
                mainOptionsLayout.setVisibility(View.GONE);
                fontList.setVisibility(View.GONE);
                break;
            case R.id.llsingle:
                // Text mode routes the text button to the one-line dialog.
                isTextMode = true;
                isGalleryMode = false;
                frameGrid.setVisibility(View.VISIBLE);
                // Clears the second line, since single and love layouts use only primaryText.
                secondText.setText(null);
                doubleGrid.setVisibility(View.GONE);
                showFrameGrid();
                categoryLayout.setVisibility(View.GONE);
                seekBarLayout.setVisibility(View.GONE);
                mainOptionsLayout.setVisibility(View.GONE);
                break;
            case R.id.lldouble:
                // Sets gallery mode so the text button opens the two-line dialog. secondText is
                // left as it is.
                isGalleryMode = true;
                isTextMode = false;
                frameGrid.setVisibility(View.GONE);
                doubleGrid.setVisibility(View.VISIBLE);
                showDoubleGrid();
                categoryLayout.setVisibility(View.GONE);
                seekBarLayout.setVisibility(View.GONE);
                mainOptionsLayout.setVisibility(View.GONE);
                break;
            case R.id.lllove:
                isTextMode = true;
                isGalleryMode = false;
                frameGrid.setVisibility(View.VISIBLE);
                secondText.setText(null);
                doubleGrid.setVisibility(View.GONE);
                showLoveGrid();
                categoryLayout.setVisibility(View.GONE);
                seekBarLayout.setVisibility(View.GONE);
                mainOptionsLayout.setVisibility(View.GONE);
                break;

            // Differs from the colour button only in its "ok" listener. It also starts from
            // textColor, not shadowColor.
            case R.id.shadow_color:
                // Same picker setup as the color button, but "ok" sets the shadow colour.
                com.b.a.a.b
                        .a(this)
                        .a(R.string.color_dialog_title)
                        .b(textColor)
                        .a(com.b.a.f.FLOWER)
                        .c(12)
                        .a(new ProgressListener(this))
                        .a(new ColorPreviewListener(this))
                        .a("ok", new ColorOkListener(this))
                        .a("cancel", new ColorCancelListener(this))
                        .a(true)
                        .d(android.support.v4.content.ContextCompat.getColor(this, android.R.color.holo_blue_bright))
                        .a().show();
                break;

            case R.id.llframe:
                // The first tap shows the main options and hides every other panel. The next tap
                // hides them again, and onBackPressed also resets the flag.
                if (isFrameMenuHidden) {
                    mainOptionsLayout.setVisibility(View.VISIBLE);
                    fontList.setVisibility(View.GONE);
                    frameGrid.setVisibility(View.GONE);
                    doubleGrid.setVisibility(View.GONE);
                    categoryLayout.setVisibility(View.GONE);
                    seekBarLayout.setVisibility(View.GONE);
                    isFrameMenuHidden = false;
                } else {
                    mainOptionsLayout.setVisibility(View.GONE);
                    isFrameMenuHidden = true;
                }
                break;
            // Closes every panel before opening a dialog, so no strip stays visible behind it.
            case R.id.lltext:   //text option
                seekBarLayout.setVisibility(View.GONE);
                mainOptionsLayout.setVisibility(View.GONE);
                categoryLayout.setVisibility(View.GONE);
                frameGrid.setVisibility(View.GONE);
                doubleGrid.setVisibility(View.GONE);
                fontList.setVisibility(View.GONE);
                // Because exactly one mode flag is true, one of the two dialogs always opens here.
                if(isTextMode){
                    showTextDialog();
                }
                else if (isGalleryMode){
                    showSecondTextDialog();
                }
                break;
            case R.id.llcolor:
                seekBarLayout.setVisibility(View.GONE);
                mainOptionsLayout.setVisibility(View.GONE);
                categoryLayout.setVisibility(View.GONE);
                frameGrid.setVisibility(View.GONE);
                doubleGrid.setVisibility(View.GONE);
                fontList.setVisibility(View.GONE);
                // The picker is seeded with textColor. Its "ok" listener is ColorApplyListener,
                // built with this activity.
                com.b.a.a.b
                        .a(this)
                        .a(R.string.color_dialog_title)
                        .b(textColor)
                        .a(com.b.a.f.FLOWER)
                        .c(12)
                        .a(new ProgressListener(this))
                        .a(new ColorPreviewListener(this))
                        .a("ok", new ColorApplyListener(this))
                        .a("cancel", new ColorCancelListener(this))
                        .a(true)
                        .d(android.support.v4.content.ContextCompat.getColor(this, android.R.color.holo_blue_bright))
                        .a().show();


                break;

            case R.id.llfont:
                // Opening the font strip hides the other panels, but it leaves their hidden flags
                // as they are.
                if (isFontMenuHidden) {
                    seekBarLayout.setVisibility(View.GONE);
                    mainOptionsLayout.setVisibility(View.GONE);
                    categoryLayout.setVisibility(View.GONE);
                    fontList.setVisibility(View.VISIBLE);
                    frameGrid.setVisibility(View.GONE);
                    doubleGrid.setVisibility(View.GONE);
                    isFontMenuHidden = false;
                } else {
                    fontList.setVisibility(View.GONE);
                    isFontMenuHidden = true;
                }
                break;
            case R.id.llshadow:
                // Opens the shadow seek bar exclusively; a second tap closes it.
                if (isShadowMenuHidden) {
                    seekBarLayout.setVisibility(View.VISIBLE);
                    mainOptionsLayout.setVisibility(View.GONE);
                    categoryLayout.setVisibility(View.GONE);
                    frameGrid.setVisibility(View.GONE);
                    doubleGrid.setVisibility(View.GONE);
                    fontList.setVisibility(View.GONE);
                    isShadowMenuHidden = false;
                } else {
                    seekBarLayout.setVisibility(View.GONE);
                    isShadowMenuHidden = true;
                }
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initViews, because initViews looks up views inside this
        // layout.
        setContentView(R.layout.activity_edit_image);
        getSupportActionBar().hide();
        initViews();
        // Starts in text mode, so before any category or gallery choice the text button opens the
        // one-line dialog.
        isTextMode=true;
        isGalleryMode=false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the gallery picker and ShareActivity, so a
        // fresh ad is requested each time.
        loadInterstitialAd();
    }
}
