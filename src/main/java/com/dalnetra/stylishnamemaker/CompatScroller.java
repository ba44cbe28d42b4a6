/*
 * Gives the fling code one scroller interface on every device and forwards each call to the single
 * scroller built in the constructor. FlingRunnable makes one per fling, calls fling once, then
 * each frame checks isFinished, advances with computeScrollOffset and reads the current position.
 */
package com.dalnetra.stylishnamemaker;

import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

// Uses Scroller on devices older than API 9 and OverScroller otherwise.
class CompatScroller {
  final TouchImageView view;
  /**
   * Fixed at construction; every method branches on it, so only the matching scroller field is
   * ever set and the other stays null.
   */
  boolean usingLegacyScroller;
  OverScroller overScroller;
  Scroller legacyScroller;

  public CompatScroller(TouchImageView view,Context context) {
    this.view=view;
    // GINGERBREAD is API level 9.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
      usingLegacyScroller = true;
      legacyScroller = new Scroller(context);
    } else {
      usingLegacyScroller = false;
      overScroller = new OverScroller(context);
    }
  }

  public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY,
                    int maxY) {
    if (usingLegacyScroller) {
      legacyScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    } else {
      overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }
  }

  public void forceFinished(boolean finished) {
    if (usingLegacyScroller) {
      legacyScroller.forceFinished(finished);
    } else {
      overScroller.forceFinished(finished);
    }
  }

  public boolean isFinished() {
    if (usingLegacyScroller) {
      return legacyScroller.isFinished();
    } else {
      return overScroller.isFinished();
    }
  }

  /**
   * Returns true while the fling is still running, after moving the position to the current time.
   */
  public boolean computeScrollOffset() {
    if (usingLegacyScroller) {
      return  legacyScroller.computeScrollOffset();
    } else {
      overScroller.computeScrollOffset();
      return overScroller.computeScrollOffset();
    }

  }

  public int getCurrX() {
    if (usingLegacyScroller) {
      return legacyScroller.getCurrX();
    } else {
      return overScroller.getCurrX();
    }
  }

  public int getCurrY() {
    if (usingLegacyScroller) {
      return legacyScroller.getCurrY();
    } else {
      return overScroller.getCurrY();
    }
  }

}
