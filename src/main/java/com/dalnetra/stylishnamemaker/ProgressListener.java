/*
 * Implements com.b.a.g with an empty a(int), so calls to it have no effect.
 */
package com.dalnetra.stylishnamemaker;

class ProgressListener implements com.b.a.g {
    final EditImageActivity activity;
    ProgressListener(EditImageActivity activity){
        this.activity=activity;
    }
    @Override
    public void a(int i) {

    }
}
