/*
 * Home screen: three buttons open the editor, the saved-creations screen or a more-apps link, and
 * the options menu offers rate, share, more apps and a privacy-policy page. onCreate creates and
 * loads an AdMob interstitial, which is shown after opening the editor or creations screen only if
 * it has loaded. It also starts the registration service, and when online either reuses the app
 * lists cached in AppCache or clears them and loads them on a background thread, and loads a
 * Facebook native ad. The registration receiver listens for "registrationComplete" through
 * LocalBroadcastManager between onResume and onPause.
 */
package com.dalnetra.stylishnamemaker;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalnetra.stylishnamemaker.b.MoreAppsAdapter;
import com.dalnetra.stylishnamemaker.d.AppCache;
import com.dalnetra.stylishnamemaker.gcm_notification.RegistrationIntentService;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {

    //FACEBOOK NATIVE AD
    com.facebook.ads.NativeAd fb_NativeAd;
    /**
     * Created in registerGCMReciever during onCreate, which runs before onResume registers it.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    LinearLayout llTopView,llBottomView;
    private ImageView btn_start, btn_mycreation, btn_more;
    private LinearLayout bannerLayout;


    GridView gv_More_Apps;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;

    /**
     * Set by the first back press while offline; ClearProcessingFlagTask is posted to run five
     * seconds later.
     */
    boolean isPressOnce=false;

    /**
     * The placement id comes from the native_fb string resource; load results go to
     * MainNativeAdListener.
     */
    private void loadFacebbokAd() {

        fb_NativeAd = new com.facebook.ads.NativeAd(MainActivity.this, getResources().getString(R.string.native_fb));

        fb_NativeAd.setAdListener(new MainNativeAdListener(this));
        fb_NativeAd.loadAd();

    }

    /**
     * Must run in onCreate: onResume registers mRegistrationBroadcastReceiver and would pass null
     * if this had not run.
     */
    private void registerGCMReciever(){
        mRegistrationBroadcastReceiver = new MainReceiver(this);
        Intent i = new Intent(this, RegistrationIntentService.class);
        startService(i);
    }

    /**
     * Uses the shared appLinks, appNames and appIcons lists, which must stay index-aligned;
     * attaching the adapter goes through runOnUiThread.
     */
    final void showCachedApps() {

        MoreAppsAdapter appsAdapter = new MoreAppsAdapter(this, AppCache.appLinks, AppCache.appNames, AppCache.appIcons);
        runOnUiThread(new MainAdapterTask(this,appsAdapter));
        gv_More_Apps.setOnItemClickListener(new StoreLinkItemClickListener(this));
    }

    /**
     * The three lists are cleared before the loader thread starts, so it fills them from empty;
     * the call returns without waiting.
     */
    private void loadApps() {
        AppCache.appNames.clear();
        AppCache.appIcons.clear();
        AppCache.appLinks.clear();
        Thread loaderThread = new Thread(new MainDataLoader(this));
        loaderThread.start();
    }

    private void bindButtons() {
        btn_start = (ImageView) findViewById(R.id.btn_start);
        btn_start.setOnClickListener(this);

        btn_mycreation = (ImageView) findViewById(R.id.btn_mycreation);
        btn_mycreation.setOnClickListener(this);

        btn_more = (ImageView) findViewById(R.id.btn_more);
        btn_more.setOnClickListener(this);
    }

    /**
     * A moreAppsUrl of a single space is taken as not yet loaded and only shows a toast; any other
     * value is opened with ACTION_VIEW.
     */
    private void openMoreApps() {

        if(AppCache.moreAppsUrl.equals(" ")){
            Toast.makeText(this,"Network not available", Toast.LENGTH_SHORT).show();
        }else {
            Uri uri = Uri.parse(AppCache.moreAppsUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            try {
                startActivity(intent);

            } catch (ActivityNotFoundException anfe) {

                // Thrown when no installed app handles the view intent for that URL.
                Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void shareApp() {

        // The banner drawable is decoded on every share to be attached as the image.
        Bitmap share_icon = BitmapFactory.decodeResource(getResources(), R.drawable.banner);
        Intent intentShare = new Intent(Intent.ACTION_SEND);

        // Store link built from this app's package name, e.g. package com.dalnetra.stylishnamemaker
        // gives ...details?id=com.dalnetra.stylishnamemaker.
        String shareMessage = "https://play.google.com/store/apps/details?id=" + getPackageName();
        intentShare.setType("image/*");
        intentShare.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // insertImage writes the bitmap into the MediaStore and returns its content URI string,
        // which is why sharing asks for storage write permission on Android M and later.
        intentShare.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), share_icon, null, null)));
        startActivity(Intent.createChooser(intentShare, "Share Image using"));
    }

    //CREATE THE INTERSTITIAL AD AND ATTACH ITS LISTENER
    private com.google.android.gms.ads.InterstitialAd createInterstitial() {
        // Assigns the field as well as returning it; onCreate stores the returned value in the
        // same field.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        adMobInterstitialAd.setAdListener(new MainInterstitialListener(this));
        return adMobInterstitialAd;
    }

    final void loadInterstitial(){
        // Needs createInterstitial to have run first, since it uses adMobInterstitialAd directly.
        adMobInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    //CALL THIS METHOD, WHEN YOU WANT SHOW AN ADS TO THE USER
    private void showInterstitial() {
        // Show the ad only if it's ready.
        if (adMobInterstitialAd != null && adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        boolean isAvailable = false;
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            isAvailable = true;
        }
        return isAvailable;
    }

    public void openRateApp() {

        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            startActivity(intent);

        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {

        // Online, back leaves for ExitActivity in a new task (NEW_TASK with CLEAR_TASK) and
        // finishes this screen; offline it uses the two-press rule.
        if(isNetworkAvailable()){
            Intent i=new Intent(MainActivity.this, ExitActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }else{
            if(isPressOnce) {
                Intent i=new Intent();
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                super.onBackPressed();
            }else{

                isPressOnce=true;
                Toast.makeText(this,"Please click BACK again to exit",Toast.LENGTH_SHORT).show();
                // The task posted here receives this activity and runs after 5000 ms on the UI
                // thread's looper.
                new Handler().postDelayed(new ClearProcessingFlagTask(this),5000);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_start:
                // The new screen starts either way; the interstitial only appears if it has
                // already loaded.
                Intent intent = new Intent(MainActivity.this, EditImageActivity.class);
                startActivity(intent);
                showInterstitial();
                break;
            case R.id.btn_mycreation:
                Intent intent1 = new Intent(MainActivity.this, MyCreationActivity.class);
                startActivity(intent1);
                showInterstitial();
                break;
            case R.id.btn_more:
                openMoreApps();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView adds content, or the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#333333")));

        // Must come before loadInterstitial, which calls loadAd on this field.
        adMobInterstitialAd = createInterstitial();

        loadInterstitial();

        bindButtons();

        registerGCMReciever();

        bannerLayout=(LinearLayout)findViewById(R.id.banner_layout);
        gv_More_Apps = (GridView) findViewById(R.id.grid_More_Apps);

        // AppCache is static, so lists fetched by an earlier run are reused here rather than
        // fetched again.
        if (isNetworkAvailable()) {
            //fetch data
            if (AppCache.appNames.size() > 0) {
                showCachedApps();
            } else {
                loadApps();
            }
        }

        // The banner layout is shown only offline; online it is hidden and the native ad is
        // loaded.
        if (isNetworkAvailable()) {
            loadFacebbokAd();
            bannerLayout.setVisibility(View.GONE);
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rate:
                openRateApp();
                break;
            case R.id.share:
                // On M and later the write permission is checked at runtime; if missing it is
                // requested with code 5 and nothing is shared on this tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasWriteStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                        shareApp();
                    } else if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                    }
                } else {
                    shareApp();
                }
                break;
            case R.id.more:
                if (isNetworkAvailable()) {
                    openMoreApps();
                } else {
                    Toast.makeText(MainActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.privacy_policy:

                // A single space again marks a URL that has not been loaded.
                if(AppCache.privacyPolicyUrl.equals(" ")) {
                    Toast.makeText(this, "Network not available", Toast.LENGTH_SHORT).show();
                }else {
                    Intent webIntent = new Intent(MainActivity.this, WebActivity.class);
                    startActivity(webIntent);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onPause() {
        // Paired with the registration in onResume, so the receiver is active only while this
        // screen is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
    }
}
