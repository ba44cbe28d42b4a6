/*
 * Applies the tapped frame thumbnail as an overlay on frameImage, or clears the overlay for the
 * first row.
 */
package com.dalnetra.stylishnamemaker;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dalnetra.stylishnamemaker.model.ThumbItem;

class EffectItemClickListener implements AdapterView.OnItemClickListener {
    final EditImageActivity activity;
    EffectItemClickListener(EditImageActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Row 0 means no frame: only the drawable is removed, and frameGrid's visibility is left
        // unchanged.
        if (position == 0) {
            activity.frameImage.setImageDrawable(null);
        } else {
            // The row position indexes frameItems directly, so the grid's rows must follow that
            // list's order.
            int drawableId = ((ThumbItem) activity.frameItems.get(position)).getDrawableId();
            Drawable d = activity.getResources().getDrawable(drawableId);
            activity.frameImage.setImageDrawable(d);
            // FIT_XY stretches the frame to the view's bounds without keeping its aspect ratio.
            activity.frameImage.setScaleType(ImageView.ScaleType.FIT_XY);
            activity.frameGrid.setVisibility(View.VISIBLE);
        }
    }
}
