package com.dalnetra.stylishnamemaker;

import android.content.DialogInterface;

/**
 * "ok" of the text colour picker: both texts take the picked colour.
 */
class ColorApplyListener implements com.b.a.a.a {
    final EditImageActivity activity;
    ColorApplyListener(EditImageActivity activity){
        this.activity=activity;
    }
    @Override
    public void a(DialogInterface dialog, int color) {
        activity.applyTextColor(color);
    }
}
