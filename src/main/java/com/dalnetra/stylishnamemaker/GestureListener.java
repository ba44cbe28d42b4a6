/*
 * Turns tap, fling and long-press gestures on a TouchImageView into actions. A double tap toggles
 * between minScale and maxScale through a ZoomAnimator, and a fling starts a FlingRunnable. Taps
 * go to the view's doubleTapListener when one is set, and otherwise to performClick.
 */
package com.dalnetra.stylishnamemaker;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
  final TouchImageView view;
  GestureListener(TouchImageView view){
    this.view=view;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    boolean consumed = false;
    if (view.doubleTapListener != null) {
      consumed = view.doubleTapListener.onDoubleTap(e);
    }

    // The zoom toggles only when no drag, zoom or animation is active, and then the tap counts as
    // consumed whatever the user listener returned.
    if (view.state == TouchState.NONE) {
      // At exactly minScale it zooms in to maxScale; at any other zoom it goes back to minScale.
      float targetZoom = (view.currentZoom == view.minScale) ? view.maxScale : view.minScale;
      ZoomAnimator anim = new ZoomAnimator(view,targetZoom, e.getX(), e.getY(), false);
      view.compatPostOnAnimation(anim);
      consumed = true;
    }

    return consumed;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    if (view.doubleTapListener != null) {
      return view.doubleTapListener.onDoubleTapEvent(e);
    }

    return false;
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

    // Only one fling runs at a time, so the previous fling is stopped before the new one is
    // posted.
    if (view.fling != null) {
      view.fling.cancelFling();
    }

    view.fling = new FlingRunnable(view,(int) velocityX, (int) velocityY);
    view.compatPostOnAnimation(view.fling);
    return super.onFling(e1, e2, velocityX, velocityY);
  }

  @Override
  public void onLongPress(MotionEvent e) {
    view.performLongClick();
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    if (view.doubleTapListener != null) {
      return view.doubleTapListener.onSingleTapConfirmed(e);
    }

    return view.performClick();
  }
}
