/*
 * Copies the text from dialogEditText2 into whichever text view is currently selected, then closes
 * the dialog.
 */
package com.dalnetra.stylishnamemaker;

import android.app.Dialog;
import android.view.View;

class ApplyTextClickListener implements View.OnClickListener {
    final EditImageActivity activity;
    final Dialog dialog;
    ApplyTextClickListener(EditImageActivity activity,Dialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View view) {

        String text = activity.dialogEditText2.getText().toString();
        // When neither selection flag is set the typed text is dropped, but the dialog still
        // closes.
        if (activity.firstTextSelected) {
            activity.primaryText.setText(text);
        } else if (activity.secondTextSelected) {
            activity.secondText.setText(text);
        }
        dialog.dismiss();
    }
}
