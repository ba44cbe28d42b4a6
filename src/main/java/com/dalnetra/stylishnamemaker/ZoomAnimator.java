/*
 * Animates a TouchImageView's zoom from its current level to a target over 500 ms, posting itself
 * on each animation frame until done. Each frame scales the matrix by the ratio of the
 * interpolated zoom to the current zoom. It then moves the focus point along a line from its
 * starting screen position towards the view centre. It sets ANIMATE_ZOOM on creation and NONE when
 * finished.
 */
package com.dalnetra.stylishnamemaker;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

class ZoomAnimator implements Runnable {
  final TouchImageView view;

  private AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
  private long startTime;
  private static final float ZOOM_TIME = 500;
  private float startZoom, targetZoom;
  private boolean stretchImageToSuper;
  private PointF startTouch;
  private PointF endTouch;
  private float focusX, focusY;

  ZoomAnimator(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
    this.view=view;
    view.setState(TouchState.ANIMATE_ZOOM);
    this.startTime = System.currentTimeMillis();
    this.startZoom = view.currentZoom;
    this.targetZoom = targetZoom;
    this.stretchImageToSuper = stretchImageToSuper;
    // The focus is kept in bitmap coordinates, so it names the same image point while the matrix
    // changes.
    PointF bitmapPoint = view.transformCoordTouchToBitmap(focusX, focusY, false);
    this.focusX = bitmapPoint.x;
    this.focusY = bitmapPoint.y;
    this.startTouch = view.transformCoordBitmapToTouch(this.focusX, this.focusY);
    this.endTouch = new PointF(view.viewWidth / 2, view.viewHeight / 2);
  }

  private float getInterpolatedTime() {
    long elapsedTime = System.currentTimeMillis() - startTime;
    // The time fraction is clamped to 1, so a late frame ends the animation exactly at targetZoom.
    float t = Math.min(1f, (float) elapsedTime / ZOOM_TIME);
    return interpolator.getInterpolation(t);
  }

  private void translateImage(float t) {
    float targetX = startTouch.x + t * (endTouch.x - startTouch.x);
    float targetY = startTouch.y + t * (endTouch.y - startTouch.y);
    PointF curr = view.transformCoordBitmapToTouch(focusX, focusY);
    view.matrix.postTranslate(targetX - curr.x, targetY - curr.y);
  }

  private double interpolateZoom(float t) {
    double currZoom = startZoom + t * (targetZoom - startZoom);
    // The wanted zoom is divided by the current zoom to give the step factor; start 1, target 3, t
    // 0.5 and current 1.8 give 2 / 1.8 ≈ 1.11.
    currZoom /= view.currentZoom;
    return currZoom;
  }

  @Override
  public void run() {
    float t = getInterpolatedTime();
    double deltaScale = interpolateZoom(t);
    view.scaleImage(deltaScale, focusX, focusY, stretchImageToSuper);
    translateImage(t);
    view.fixScaleTrans();
    view.setImageMatrix(view.matrix);
    if (view.imageChangeListener != null) {
      view.imageChangeListener.onImageChanged();
    }

    // The runnable posts itself again until the interpolated time reaches 1.
    if (t < 1f) {
      view.compatPostOnAnimation(this);
    } else {
      view.setState(TouchState.NONE);
    }
  }
}
