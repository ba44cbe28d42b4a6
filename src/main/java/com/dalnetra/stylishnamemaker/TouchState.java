/*
 * Gesture modes of a TouchImageView, set and checked by its touch, scale, fling and zoom classes.
 */
package com.dalnetra.stylishnamemaker;

enum TouchState {
  NONE,
  DRAG,
  ZOOM,
  FLING,
  ANIMATE_ZOOM;
}
