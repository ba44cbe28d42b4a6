/*
 * Holds a zoom level, a focus point and a scale type together with the view they belong to, and
 * only stores them.
 */
package com.dalnetra.stylishnamemaker;

import android.widget.ImageView;

class ZoomVariables {
  final TouchImageView view;
  public float scale;
  public float focusX;
  public float focusY;
  public ImageView.ScaleType scaleType;

  public ZoomVariables(TouchImageView view,float scale, float focusX, float focusY, ImageView.ScaleType scaleType) {
    this.view=view;
    this.scale = scale;
    this.focusX = focusX;
    this.focusY = focusY;
    this.scaleType = scaleType;
  }
}
