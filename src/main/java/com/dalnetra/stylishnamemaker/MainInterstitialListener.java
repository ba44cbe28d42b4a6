package com.dalnetra.stylishnamemaker;

/**
 * Listener of the home screen's interstitial: when the ad closes, the next one is loaded.
 */
class MainInterstitialListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;
    MainInterstitialListener(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
