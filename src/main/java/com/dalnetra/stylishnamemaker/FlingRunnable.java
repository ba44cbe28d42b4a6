/*
 * Runs one inertial fling of a TouchImageView's image. The constructor sets the FLING state and
 * starts a scroller bounded by how far the image overhangs the view. run is posted on each
 * animation frame and adds the scroller's movement since the previous frame to the view's matrix.
 * GestureListener creates and posts it, and a new touch or fling calls cancelFling.
 */
package com.dalnetra.stylishnamemaker;

import android.graphics.Matrix;

class FlingRunnable implements Runnable {
  final TouchImageView view;

  CompatScroller scroller;
  int lastX, lastY;

  FlingRunnable(TouchImageView view,int velocityX, int velocityY) {
    this.view=view;
    view.setState(TouchState.FLING);
    scroller = new CompatScroller(view,view.context);
    view.matrix.getValues(view.matrixValues);

    int startX = (int) view.matrixValues[Matrix.MTRANS_X];
    int startY = (int) view.matrixValues[Matrix.MTRANS_Y];
    int minX, maxX, minY, maxY;

    // If the image is wider than the view, the translation can range from view width minus image
    // width up to 0; an image 1500 wide in a 1000 view gives -500 to 0.
    if (view.getImageWidth() > view.viewWidth) {
      minX = view.viewWidth - (int) view.getImageWidth();
      maxX = 0;

    } else {
      // An image that fits keeps min equal to max, so the fling cannot move it on that axis.
      minX = maxX = startX;
    }

    if (view.getImageHeight() > view.viewHeight) {
      minY = view.viewHeight - (int) view.getImageHeight();
      maxY = 0;

    } else {
      minY = maxY = startY;
    }

    scroller.fling(startX, startY, velocityX, velocityY, minX,
      maxX, minY, maxY);
    lastX = startX;
    lastY = startY;
  }

  public void cancelFling() {
    if (scroller != null) {
      view.setState(TouchState.NONE);
      scroller.forceFinished(true);
    }
  }

  @Override
  public void run() {
    if (view.imageChangeListener != null) {
      view.imageChangeListener.onImageChanged();
    }

    // Clearing the scroller ends the frames and makes later cancelFling calls do nothing.
    if (scroller.isFinished()) {
      scroller = null;
      return;
    }

    if (scroller.computeScrollOffset()) {
      int newX = scroller.getCurrX();
      int newY = scroller.getCurrY();
      // The scroller reports absolute positions, so only the change since the last frame is added
      // to the matrix.
      int transX = newX - lastX;
      int transY = newY - lastY;
      lastX = newX;
      lastY = newY;
      view.matrix.postTranslate(transX, transY);
      view.fixTrans();
      view.setImageMatrix(view.matrix);
      view.compatPostOnAnimation(this);

    }

  }
}
