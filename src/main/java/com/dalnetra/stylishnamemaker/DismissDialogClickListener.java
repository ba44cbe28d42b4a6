/*
 * Closes the given dialog on click, without reading or changing anything on the edit screen.
 */
package com.dalnetra.stylishnamemaker;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final EditImageActivity activity;
    final Dialog dialog;
    DismissDialogClickListener(EditImageActivity activity,Dialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View view) {

        dialog.dismiss();
    }
}
