package com.dalnetra.stylishnamemaker;

/**
 * All five callbacks have empty bodies, so nothing reported through this listener causes any
 * action.
 */
class AdListener implements com.facebook.ads.z {
    final EditImageActivity activity;
    AdListener(EditImageActivity activity){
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
