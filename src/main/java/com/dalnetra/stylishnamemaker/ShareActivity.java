/*
 * Shows the image held in EditImageActivity.sharedBitmap and shares the file at
 * EditImageActivity.savedImagePath with one of four fixed target apps or through a chooser. The
 * message is the user's text, or AppCache.appTitle with the creator name when the field is empty.
 * When online it also loads a native express ad and fills a grid with up to three randomly picked
 * apps from the shared AppCache lists, fetching them on a background thread through
 * ShareDataLoader when the cache is empty. setupViews in onCreate binds every view used by
 * onClick.
 */
package com.dalnetra.stylishnamemaker;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.NativeExpressAdView;
import com.dalnetra.stylishnamemaker.b.ShareAppAdapter;
import com.dalnetra.stylishnamemaker.c.AppItem;
import com.dalnetra.stylishnamemaker.d.AppCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ShareActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {

    /**
     * appCount is the number of apps put in the grid, the smaller of 3 and the cached list size.
     */
    private int screenWidth, appCount;

    private CardView crd;
    private ImageView iv_Show_Image, iv_Instagram, iv_Facebook, iv_Hike, iv_Whatsapp, iv_Back_Share, iv_Home;
    private TextView tv_more;
    EditText share_Detail;
    private String shareText;

    GridView appList;

    private CardView card_view;

    /**
     * Holds boxed Integer indices into the parallel appLinks, appNames and appIcons lists;
     * shuffling it picks apps at random.
     */
    private ArrayList selectedIndexes = new ArrayList();
    private LinearLayout ll1;

    private void setupViews() {

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        crd = (CardView) findViewById(R.id.crd);
        // Card width is half the screen and height is screenWidth / 1.7; on a 1080 px wide screen
        // that is 540 by 635 px (1080 / 1.7 = 635.29, truncated).
        crd.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, (int) (screenWidth / 1.7)));

        iv_Show_Image = (ImageView) findViewById(R.id.iv_Show_Image);
        iv_Show_Image.setImageBitmap(EditImageActivity.sharedBitmap);

        share_Detail = (EditText) findViewById(R.id.share_Detail);
        // The text field starts non-focusable; focus on touch is left to FocusTouchListener.
        share_Detail.setFocusable(false);
        share_Detail.setOnTouchListener(new FocusTouchListener(this));

        iv_Instagram = (ImageView) findViewById(R.id.iv_Instagram);
        iv_Facebook = (ImageView) findViewById(R.id.iv_Facebook);
        iv_Hike = (ImageView) findViewById(R.id.iv_Hike);
        iv_Whatsapp = (ImageView) findViewById(R.id.iv_Whatsapp);
        tv_more = (TextView) findViewById(R.id.tv_more);

        iv_Instagram.setOnClickListener(this);
        iv_Facebook.setOnClickListener(this);
        iv_Hike.setOnClickListener(this);
        iv_Whatsapp.setOnClickListener(this);
        tv_more.setOnClickListener(this);

        iv_Back_Share = (ImageView) findViewById(R.id.iv_Back_Share);
        iv_Back_Share.setOnClickListener(this);

        iv_Home = (ImageView) findViewById(R.id.iv_Home);
        iv_Home.setOnClickListener(this);


        ll1 = (LinearLayout) findViewById(R.id.ll1);

        // Offline, the ad and app-list area is hidden and neither ad nor apps are loaded.
        if (isNetworkAvailable()) {
            ll1.setVisibility(View.VISIBLE);
            setupAd();
            loadApps();
        } else {
            ll1.setVisibility(View.GONE);
        }
    }

    private void setupAd() {
        card_view = (CardView) findViewById(R.id.card_view);
        if (isNetworkAvailable()) {
            card_view.setVisibility(View.VISIBLE);
            NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView1);
            adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        } else {
            card_view.setVisibility(View.GONE);
        }
    }

    private void loadApps() {

        appList = (GridView) findViewById(R.id.app_List);
        //fetch data
        if (AppCache.appNames.size() > 0) {
            // A non-empty cache is shown at once; otherwise the loader thread fetches it.
            showApps();
        } else {
            fetchApps();
        }
    }

    private void fetchApps() {
        // The three lists are cleared before the loader thread starts so it fills them from empty;
        // the call returns without waiting.
        AppCache.appNames.clear();
        AppCache.appIcons.clear();
        AppCache.appLinks.clear();
        Thread loaderThread = new Thread(new ShareDataLoader(this));
        loaderThread.start();
    }

    /**
     * Rebuilds AppCache.shareApps from the first appCount shuffled indices; for example with five
     * apps and a shuffle of [3, 0, 4, 1, 2], apps 3, 0 and 4 are shown.
     */
    final void showApps() {
        AppCache.shareApps.clear();
        for (int i = 0; i < AppCache.appLinks.size(); i++) {
            selectedIndexes.add(i);
        }

        Collections.shuffle(selectedIndexes);

        // Show at most three randomly picked apps
        if (AppCache.appLinks.size() < 3) {
            // For example 2 cached apps give appCount 2, while 7 give 3.
            appCount = AppCache.appLinks.size();
        } else {
            appCount = 3;
        }
        for (int j = 0; j < appCount; j++) {
            // Each index selects the same position in all three lists, which is why they must stay
            // the same length and order.
            int id = (Integer) selectedIndexes.get(j);
            AppCache.shareApps.add(new AppItem((String) AppCache.appLinks.get(id), (String) AppCache.appNames.get(id), (String) AppCache.appIcons.get(id)));

        }

        ShareAppAdapter appsAdapter = new ShareAppAdapter(ShareActivity.this, AppCache.shareApps);
        // Attaching the adapter goes through runOnUiThread, which runs at once if already on the
        // UI thread.
        runOnUiThread(new SetAdapterTask(this, appsAdapter));

        appList.setOnItemClickListener(new ShareItemClickListener(this));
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {

        // An empty field falls back to the app title plus the creator name.
        if (share_Detail.getText().toString().equals(""))
            shareText = AppCache.appTitle + " Create By : " + AppCache.creatorName;
        else {
            shareText = share_Detail.getText().toString();
        }

        // The share intent is built before the switch, so each share case below reuses the same
        // text and image.
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/*");

        intent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
        // A file URI is made from the path the editor saved to.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditImageActivity.savedImagePath)));

        switch (v.getId()) {
            case R.id.iv_Back_Share:
                finish();
                break;
            case R.id.iv_Home:
                Intent intent2 = new Intent(ShareActivity.this, MainActivity.class);
                // Home is opened in a cleared task with the "ToHome" extra, and this screen
                // finishes.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent2.putExtra("ToHome", true);
                startActivity(intent2);
                finish();
                break;
            case R.id.iv_Whatsapp:
                try {
                    // setPackage limits the intent to one app; if it is not installed,
                    // startActivity throws and the toast is shown.
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_Facebook:
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_Instagram:
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.iv_Hike:
                try {
                    intent.setPackage("com.bsb.hike");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "Hike doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.tv_more:
                // The chooser lets the user pick any app that accepts an image share.
                startActivity(Intent.createChooser(intent, "Share Image using"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The action bar is hidden before setupViews binds this screen's own back and home icons.
        getSupportActionBar().hide();

        setupViews();
    }
}
