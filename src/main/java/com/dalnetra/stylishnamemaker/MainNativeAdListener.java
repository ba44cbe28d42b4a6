package com.dalnetra.stylishnamemaker;

/**
 * Listener of the home screen's native ad. All five callbacks have empty bodies.
 */
class MainNativeAdListener implements com.facebook.ads.z {
    final MainActivity activity;
    MainNativeAdListener(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void a(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h error) {

    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {

    }
}
