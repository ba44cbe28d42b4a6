/*
 * Handles every touch on a TouchImageView. It passes the event to the scale and gesture detectors
 * first. Then, unless the view is zooming or animating, it turns one-finger moves into drags of
 * the view's matrix. Last, it applies the matrix and notifies the user touch listener and the
 * image-change listener. It returns true, so it always consumes the event.
 */
package com.dalnetra.stylishnamemaker;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class MatrixTouchListener implements View.OnTouchListener {
  final TouchImageView view;
  MatrixTouchListener(TouchImageView view){
    this.view=view;
  }
  /**
   * Holds the previous touch point of the drag; each move translates by the distance from it and
   * then updates it.
   */
  private PointF last = new PointF();

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    // The detectors run first, so a zoom or fling they start has already changed the state tested
    // below.
    view.scaleDetector.onTouchEvent(event);
    view.gestureDetector.onTouchEvent(event);
    PointF curr = new PointF(event.getX(), event.getY());

    if (view.state == TouchState.NONE || view.state == TouchState.DRAG || view.state == TouchState.FLING) {
      switch (event.getAction()) {

        case MotionEvent.ACTION_DOWN:
          last.set(curr);
          // A finger going down stops any running fling, so the drag starts where the image
          // stopped.
          if (view.fling != null)
            view.fling.cancelFling();
          view.setState(TouchState.DRAG);
          break;

        case MotionEvent.ACTION_MOVE:
          if (view.state == TouchState.DRAG) {
            float deltaX = curr.x - last.x;
            float deltaY = curr.y - last.y;
            float fixTransX = view.getFixDragTrans(deltaX, view.viewWidth, view.getImageWidth());
            float fixTransY = view.getFixDragTrans(deltaY, view.viewHeight, view.getImageHeight());
            view.matrix.postTranslate(fixTransX, fixTransY);
            view.fixTrans();
            last.set(curr.x, curr.y);
          }
          break;

        case MotionEvent.ACTION_UP:
        // Lifting any finger ends the drag.
        case MotionEvent.ACTION_POINTER_UP:
          view.setState(TouchState.NONE);
          break;
      }
    }

    view.setImageMatrix(view.matrix);
    if (view.userTouchListener != null) {
      view.userTouchListener.onTouch(v, event);
    }

    if (view.imageChangeListener != null) {
      view.imageChangeListener.onImageChanged();
    }
    return true;
  }
}
