/*
 * Drives pinch zoom on a TouchImageView. It sets ZOOM when the pinch begins and scales the image
 * by each step's factor around the fingers' focus. When the pinch ends it sets NONE and, if the
 * zoom ended outside minScale to maxScale, animates back to the nearest limit.
 */
package com.dalnetra.stylishnamemaker;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
  final TouchImageView view;
  ScaleListener(TouchImageView view){
    this.view=view;
  }

  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    // Each call passes the detector's factor for this step only, not the total zoom since the
    // pinch began.
    view.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);

    if (view.imageChangeListener != null) {
      view.imageChangeListener.onImageChanged();
    }
    return true;
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector detector) {
    view.setState(TouchState.ZOOM);
    return true;
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector detector) {
    super.onScaleEnd(detector);
    view.setState(TouchState.NONE);
    boolean animateToZoomBoundary = false;
    float targetZoom = view.currentZoom;

    if (view.currentZoom > view.maxScale) {
      targetZoom = view.maxScale;
      animateToZoomBoundary = true;

    } else if (view.currentZoom < view.minScale) {
      targetZoom = view.minScale;
      animateToZoomBoundary = true;

    }


    if (animateToZoomBoundary) {
      // The snap-back zooms about the view centre; a zoom of 4 with maxScale 3 animates back to 3.
      ZoomAnimator snapBack = new ZoomAnimator(view,targetZoom, view.viewWidth / 2, view.viewHeight / 2, true);
      view.compatPostOnAnimation(snapBack);
    }
  }
}
