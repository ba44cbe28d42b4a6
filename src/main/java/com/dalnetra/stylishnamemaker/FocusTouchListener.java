/*
 * Makes share_Detail focusable in touch mode on any touch and returns false, so the view still
 * handles the touch itself.
 */
package com.dalnetra.stylishnamemaker;

import android.view.MotionEvent;
import android.view.View;

class FocusTouchListener implements View.OnTouchListener {
    final ShareActivity activity;
    FocusTouchListener(ShareActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.share_Detail.setFocusableInTouchMode(true);
        return false;
    }
}
