/*
 * Callback that the touch-image classes call after each touch, scale, fling or zoom-animation
 * step.
 */
package com.dalnetra.stylishnamemaker;

public interface ImageChangeListener {
	public void onImageChanged();
}
