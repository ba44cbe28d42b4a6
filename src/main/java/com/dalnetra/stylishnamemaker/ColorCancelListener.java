package com.dalnetra.stylishnamemaker;

import android.content.DialogInterface;

/**
 * "cancel" of both colour pickers: closes the dialog and changes nothing.
 */
class ColorCancelListener implements DialogInterface.OnClickListener {
    final EditImageActivity activity;
    ColorCancelListener(EditImageActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
