/*
 * Makes the second text the target of the apply dialog and colours its option label with the
 * accent colour, turning the first label black.
 */
package com.dalnetra.stylishnamemaker;

import android.view.View;

class SelectSecondTextClickListener implements View.OnClickListener {
    final EditImageActivity activity;
    SelectSecondTextClickListener(EditImageActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        // Both flags are written here, so after the click only the second is true.
        activity.secondTextSelected=true;
        activity.firstTextSelected=false;
        activity.option1Text.setTextColor(activity.getResources().getColor(R.color.black));
        activity.option2Text.setTextColor(activity.getResources().getColor(R.color.colorAccent));
    }
}
