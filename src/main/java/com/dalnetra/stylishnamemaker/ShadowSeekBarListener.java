package com.dalnetra.stylishnamemaker;

import android.widget.SeekBar;

class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditImageActivity activity;
    ShadowSeekBarListener(EditImageActivity activity){
        this.activity=activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        // The seek value is the shadow radius, and 0 removes the shadow. The offset is fixed at 3,
        // 5 and the colour is shadowColor, applied to both texts.
        activity.primaryText.setShadowLayer(i, 3, 5, activity.shadowColor);
        activity.secondText.setShadowLayer(i, 3, 5, activity.shadowColor);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
