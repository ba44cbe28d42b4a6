/*
 * Copies dialogEditText into the primary text view and closes the dialog, without checking which
 * text is selected.
 */
package com.dalnetra.stylishnamemaker;

import android.app.Dialog;
import android.view.View;

class ConfirmTextClickListener implements View.OnClickListener {
    final EditImageActivity activity;
    final Dialog dialog;
    ConfirmTextClickListener(EditImageActivity activity,Dialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View view) {

        String text = activity.dialogEditText.getText().toString();
        activity.primaryText.setText(text);
        dialog.dismiss();
    }
}
