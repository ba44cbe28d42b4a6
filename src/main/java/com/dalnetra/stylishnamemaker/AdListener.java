/*
 * Receives interstitial ad callbacks for the edit screen. All five callback bodies are empty, so
 * loading, errors, clicks, display and dismissal change nothing on the activity it holds.
 */
package com.dalnetra.stylishnamemaker;

class AdListener implements com.facebook.ads.InterstitialAdListener {
    final EditImageActivity activity;
    AdListener(EditImageActivity activity){
        this.activity=activity;
    }
    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {

    }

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
