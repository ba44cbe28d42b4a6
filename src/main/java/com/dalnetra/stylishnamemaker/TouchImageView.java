package com.dalnetra.stylishnamemaker;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms and pans its picture by pinch, drag, fling and double tap. The picture
 * first fits the view at zoom 1; MatrixTouchListener, ScaleListener, GestureListener, ZoomAnimator
 * and FlingRunnable move it through the image matrix.
 */
public class TouchImageView extends ImageView {
  /**
   * How far a pinch may pass minScale and maxScale before onScaleEnd brings it back.
   */
  private static final float SUPER_MIN_MULTIPLIER = .75f;
  private static final float SUPER_MAX_MULTIPLIER = 1.25f;

  Context context;
  Matrix matrix = new Matrix();
  float[] matrixValues = new float[9];
  TouchState state;
  float currentZoom = 1;
  float minScale = 1;
  float maxScale = 3;
  int viewWidth, viewHeight;
  /**
   * The picture's size on screen at zoom 1, when it fits the view.
   */
  private float matchViewWidth, matchViewHeight;
  FlingRunnable fling;
  ScaleGestureDetector scaleDetector;
  GestureDetector gestureDetector;
  GestureDetector.OnDoubleTapListener doubleTapListener;
  OnTouchListener userTouchListener;
  ImageChangeListener imageChangeListener;

  public TouchImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    gestureDetector = new GestureDetector(context, new GestureListener(this));
    setScaleType(ScaleType.MATRIX);
    setState(TouchState.NONE);
    super.setOnTouchListener(new MatrixTouchListener(this));
  }

  /**
   * The listener is told of touches after MatrixTouchListener has handled them.
   */
  @Override
  public void setOnTouchListener(OnTouchListener listener) {
    userTouchListener = listener;
  }

  void setState(TouchState state) {
    this.state = state;
  }

  float getImageWidth() {
    return matchViewWidth * currentZoom;
  }

  float getImageHeight() {
    return matchViewHeight * currentZoom;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    viewWidth = w;
    viewHeight = h;
    fitImageToView();
  }

  /**
   * Scales the picture to fit the view, centred, and resets the zoom to 1.
   */
  private void fitImageToView() {
    Drawable drawable = getDrawable();
    if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
        || viewWidth == 0 || viewHeight == 0) {
      return;
    }
    float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
        (float) viewHeight / drawable.getIntrinsicHeight());
    matchViewWidth = scale * drawable.getIntrinsicWidth();
    matchViewHeight = scale * drawable.getIntrinsicHeight();
    currentZoom = 1;
    matrix.setScale(scale, scale);
    matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
    setImageMatrix(matrix);
  }

  /**
   * Multiplies the zoom by deltaScale around the focus, held within minScale and maxScale, or
   * within the wider pinch range when stretchImageToSuper is set.
   */
  void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
    float lowerScale = stretchImageToSuper ? SUPER_MIN_MULTIPLIER * minScale : minScale;
    float upperScale = stretchImageToSuper ? SUPER_MAX_MULTIPLIER * maxScale : maxScale;
    float origScale = currentZoom;
    currentZoom *= deltaScale;
    if (currentZoom > upperScale) {
      currentZoom = upperScale;
      deltaScale = upperScale / origScale;
    } else if (currentZoom < lowerScale) {
      currentZoom = lowerScale;
      deltaScale = lowerScale / origScale;
    }
    matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
    fixScaleTrans();
  }

  /**
   * Moves the picture back so that it covers the view on each axis where it is larger than the
   * view, and stays inside the view where it is smaller.
   */
  void fixTrans() {
    matrix.getValues(matrixValues);
    float fixTransX = getFixTrans(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth());
    float fixTransY = getFixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight());
    if (fixTransX != 0 || fixTransY != 0) {
      matrix.postTranslate(fixTransX, fixTransY);
    }
  }

  /**
   * fixTrans, then centres the picture on each axis where it is smaller than the view.
   */
  void fixScaleTrans() {
    fixTrans();
    matrix.getValues(matrixValues);
    if (getImageWidth() < viewWidth) {
      matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
    }
    if (getImageHeight() < viewHeight) {
      matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
    }
    matrix.setValues(matrixValues);
  }

  private float getFixTrans(float trans, float viewSize, float contentSize) {
    float minTrans = Math.min(0, viewSize - contentSize);
    float maxTrans = Math.max(0, viewSize - contentSize);
    if (trans < minTrans) {
      return minTrans - trans;
    }
    if (trans > maxTrans) {
      return maxTrans - trans;
    }
    return 0;
  }

  /**
   * A drag moves the picture only along an axis where it is larger than the view.
   */
  float getFixDragTrans(float delta, float viewSize, float contentSize) {
    return contentSize <= viewSize ? 0 : delta;
  }

  /**
   * The point of the picture's bitmap under a touch at (x, y), kept inside the bitmap when
   * clipToBitmap is set.
   */
  PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
    matrix.getValues(matrixValues);
    float origW = getDrawable().getIntrinsicWidth();
    float origH = getDrawable().getIntrinsicHeight();
    float finalX = (x - matrixValues[Matrix.MTRANS_X]) * origW / getImageWidth();
    float finalY = (y - matrixValues[Matrix.MTRANS_Y]) * origH / getImageHeight();
    if (clipToBitmap) {
      finalX = Math.min(Math.max(finalX, 0), origW);
      finalY = Math.min(Math.max(finalY, 0), origH);
    }
    return new PointF(finalX, finalY);
  }

  /**
   * Where a point of the picture's bitmap stands on the view.
   */
  PointF transformCoordBitmapToTouch(float bx, float by) {
    matrix.getValues(matrixValues);
    float px = bx / getDrawable().getIntrinsicWidth();
    float py = by / getDrawable().getIntrinsicHeight();
    return new PointF(matrixValues[Matrix.MTRANS_X] + getImageWidth() * px,
        matrixValues[Matrix.MTRANS_Y] + getImageHeight() * py);
  }

  /**
   * Runs the step on the next animation frame.
   */
  void compatPostOnAnimation(Runnable runnable) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      postOnAnimation(runnable);
    } else {
      postDelayed(runnable, 1000 / 60);
    }
  }
}
