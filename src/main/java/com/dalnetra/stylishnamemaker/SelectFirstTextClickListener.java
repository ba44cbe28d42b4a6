/*
 * Makes the first text the target of the apply dialog and shows this by colouring its option label
 * with the accent colour and the other label black.
 */
package com.dalnetra.stylishnamemaker;

import android.view.View;

class SelectFirstTextClickListener implements View.OnClickListener {
    final EditImageActivity activity;
    SelectFirstTextClickListener(EditImageActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {

        // Both flags are set together, so after the click only the first is true.
        activity.firstTextSelected=true;
        activity.secondTextSelected=false;
        activity.option1Text.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        activity.option2Text.setTextColor(activity.getResources().getColor(R.color.black));
    }
}
