/*
 * Loads the font asset named at the tapped index of fontNames, keeps it in currentTypeface and
 * applies it to both texts.
 */
package com.dalnetra.stylishnamemaker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final EditImageActivity activity;
    FontItemClickListener(EditImageActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The row index must lie within fontNames, and the typeface is created from the assets
        // again on each tap.
        activity.currentTypeface = Typeface.createFromAsset(activity.getAssets(), activity.fontNames[i]);
        activity.primaryText.setTypeface(activity.currentTypeface);
        activity.secondText.setTypeface(activity.currentTypeface);
    }
}
