/*
 * Receives the Audience Network interstitial's load, error, click, shown and dismissed events for
 * the home screen, and leaves the ad's course unchanged by any of them.
 */
package com.dalnetra.stylishnamemaker;

/**
 * Listener of the home screen's native ad. All five callbacks have empty bodies.
 */
class MainNativeAdListener implements com.facebook.ads.InterstitialAdListener {
    final MainActivity activity;
    MainNativeAdListener(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {

    }

    /**
     * A failed load ends here, with no retry or message sent from this listener.
     */
    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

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
}
