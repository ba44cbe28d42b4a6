package com.dalnetra.stylishnamemaker;

/**
 * Told of each colour picked in the picker before "ok". Implements a(int) with an empty body, so
 * the texts change only on "ok".
 */
class ColorPreviewListener implements com.b.a.e {
    final EditImageActivity activity;
    ColorPreviewListener(EditImageActivity activity){
        this.activity=activity;
    }
    @Override
    public void a(int color) {

    }
}
