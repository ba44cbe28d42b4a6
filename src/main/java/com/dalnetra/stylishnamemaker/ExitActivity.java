/*
 * Exit screen with a confirm/cancel pair and, when a network is up, a grid of other apps. onCreate
 * binds the views, clears the three parallel exit lists in AppCache and starts ExitFetchTask on a
 * new thread. showApps wraps those same lists in a MoreAppsAdapter and posts ExitAdapterTask to
 * the UI thread to attach it. With no network the card holding the grid is hidden, and the back
 * button needs two presses within five seconds to leave.
 */
package com.dalnetra.stylishnamemaker;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnetra.stylishnamemaker.b.MoreAppsAdapter;
import com.dalnetra.stylishnamemaker.d.AppCache;

public class ExitActivity extends Activity implements com.facebook.ads.InterstitialAdListener {

    /**
     * Read only in onAdLoaded; the ad is shown only when this field is non-null and reports a
     * loaded ad.
     */
    private com.facebook.ads.InterstitialAd fb_InterstitialAd;
    LinearLayout llConfirmExit;
    TextView btnYes,btnNo;
    GridView gvAppList;
    CardView card;
    /**
     * True for five seconds after a first back press; a second press inside that window performs
     * the normal back action.
     */
    boolean isClickedOnce=false;

    /**
     * Empties the exit lists before the loader thread starts, so the thread fills them from empty;
     * this method returns without waiting for it.
     */
    private void loadApps() {
        AppCache.exitAppNames.clear();
        AppCache.exitAppIcons.clear();
        AppCache.exitAppLinks.clear();
        Thread loaderThread = new Thread(new ExitFetchTask(this));
        loaderThread.start();
    }

    /**
     * The adapter is built on the calling thread, but attaching it is posted through
     * runOnUiThread, which runs at once if already on the UI thread.
     */
    final void showApps() {

        MoreAppsAdapter appsAdapter = new MoreAppsAdapter(this, AppCache.exitAppLinks, AppCache.exitAppNames, AppCache.exitAppIcons);
        runOnUiThread(new ExitAdapterTask(this,appsAdapter));

        gvAppList.setOnItemClickListener(new ExitItemClickListener(this));

    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        if (fb_InterstitialAd != null) {
            if (fb_InterstitialAd.isAdLoaded())
                fb_InterstitialAd.show();
        }
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

    }

    /**
     * False when there is no active network (getActiveNetworkInfo returns null), true only if that
     * network is connected or connecting.
     */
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
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onBackPressed() {
        if(isClickedOnce) {
            super.onBackPressed();
        }else{

            isClickedOnce=true;
            Toast.makeText(this,"Please click BACK again to exit",Toast.LENGTH_SHORT).show();
            // The Handler is created on the UI thread, so the reset runs there 5000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isClickedOnce=false;
                }
            },5000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        llConfirmExit=(LinearLayout)findViewById(R.id.llConfirmExit);
        btnYes=(TextView)findViewById(R.id.btnYes);
        card=(CardView)findViewById(R.id.card);
        btnNo=(TextView)findViewById(R.id.btnNo);
        gvAppList=(GridView)findViewById(R.id.gvAppList);
        //load apps
        if(isNetworkAvailable()) {
            //fetch data
            AppCache.exitAppNames.clear();
            AppCache.exitAppIcons.clear();
            AppCache.exitAppLinks.clear();

            if (AppCache.exitAppNames.size() > 0) {
                showApps();
            } else {
                loadApps();
            }
        }else{
            // Offline, the grid's card is hidden and no fetch is started.
            card.setVisibility(View.GONE);
        }

        // Both listeners get this activity so they can act on it when a choice is tapped.
        btnYes.setOnClickListener(new ExitYesListener(this));
        btnNo.setOnClickListener(new ExitNoListener(this));
    }
}
