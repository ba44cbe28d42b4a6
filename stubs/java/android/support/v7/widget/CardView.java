// Stand-in for the support library's CardView (com.android.support:cardview-v7 is served only as an
// AAR): a plain container that lays its children out as a FrameLayout does.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
