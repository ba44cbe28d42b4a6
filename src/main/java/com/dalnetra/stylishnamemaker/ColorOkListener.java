package com.dalnetra.stylishnamemaker;

import android.content.DialogInterface;

/**
 * "ok" of the shadow colour picker: the picked colour becomes shadowColor, which
 * ShadowSeekBarListener draws the shadow in.
 */
class ColorOkListener implements com.b.a.a.a {
    final EditImageActivity activity;
    ColorOkListener(EditImageActivity activity){
        this.activity=activity;
    }
    @Override
    public void a(DialogInterface dialog, int color) {
        activity.setShadowColor(color);
    }
}
