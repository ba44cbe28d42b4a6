package com.dalnetra.stylishnamemaker.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the view it is set on with the finger.
 */
public class TextTouchListener implements View.OnTouchListener {
    /**
     * The view's position less the finger's, both on screen, as the finger went down.
     */
    private float offsetX, offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                offsetX = view.getX() - event.getRawX();
                offsetY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + offsetX);
                view.setY(event.getRawY() + offsetY);
                break;
        }
        return true;
    }
}
