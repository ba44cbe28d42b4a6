// Stand-in for the colour picker library's dialog builder (com.b.a.a.b, the name the app calls it
// by): a small working picker. The dialog shows a grid of colours; a tap picks one and tells the
// listeners, and "ok" hands the picked colour on.
package com.b.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.a.e;
import com.b.a.f;
import com.b.a.g;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static final float[] RING_VALUES = {1f, 0.75f, 0.5f};

    private final Context context;
    private int titleId;
    private int selectedColor;
    private int density = 10;
    private final List<g> pickListeners = new ArrayList<>();
    private final List<e> selectListeners = new ArrayList<>();
    private String okText;
    private a okListener;
    private String cancelText;
    private DialogInterface.OnClickListener cancelListener;
    private boolean showColorText;
    private int colorTextColor = Color.BLACK;
    private TextView colorText;

    private b(Context context) {
        this.context = context;
    }

    public static b a(Context context) {
        return new b(context);
    }

    /** Title string resource. */
    public b a(int titleId) {
        this.titleId = titleId;
        return this;
    }

    /** The colour picked when the dialog opens. */
    public b b(int color) {
        this.selectedColor = color;
        return this;
    }

    /** The wheel type; FLOWER, the only one, is the layout colors() gives. */
    public b a(f wheelType) {
        return this;
    }

    /** How many hues the picker offers. */
    public b c(int density) {
        this.density = density;
        return this;
    }

    public b a(g listener) {
        pickListeners.add(listener);
        return this;
    }

    public b a(e listener) {
        selectListeners.add(listener);
        return this;
    }

    public b a(String text, a listener) {
        okText = text;
        okListener = listener;
        return this;
    }

    public b a(String text, DialogInterface.OnClickListener listener) {
        cancelText = text;
        cancelListener = listener;
        return this;
    }

    /** Whether the picked colour's code shows under the colours. */
    public b a(boolean show) {
        showColorText = show;
        return this;
    }

    /** Text colour of the picked colour's code. */
    public b d(int color) {
        colorTextColor = color;
        return this;
    }

    /** Builds the dialog. */
    public AlertDialog a() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(density);
        for (int color : colors()) {
            grid.addView(swatch(color));
        }
        content.addView(grid);
        colorText = new TextView(context);
        colorText.setTextColor(colorTextColor);
        colorText.setVisibility(showColorText ? View.VISIBLE : View.GONE);
        showPicked();
        content.addView(colorText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(content);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        if (okText != null) {
            builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (okListener != null) {
                        okListener.a(dialog, selectedColor);
                    }
                }
            });
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, cancelListener);
        }
        return builder.create();
    }

    /** One ring of hues a brightness, the flower's petals, then a row of greys. */
    private List<Integer> colors() {
        List<Integer> colors = new ArrayList<>();
        for (float value : RING_VALUES) {
            for (int i = 0; i < density; i++) {
                colors.add(Color.HSVToColor(new float[]{360f * i / density, 1f, value}));
            }
        }
        for (int i = 0; i < density; i++) {
            int grey = 255 - 255 * i / Math.max(1, density - 1);
            colors.add(Color.rgb(grey, grey, grey));
        }
        return colors;
    }

    private View swatch(final int color) {
        View swatch = new View(context);
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // At most 32 dp, and small enough that all columns fit in four fifths of the screen's
        // width, what the dialog's insets leave on a narrow screen.
        int size = (int) Math.min(32 * metrics.density, metrics.widthPixels * 0.8f / density);
        swatch.setLayoutParams(new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        swatch.setBackgroundColor(color);
        swatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedColor = color;
                showPicked();
                for (g listener : pickListeners) {
                    listener.a(color);
                }
                for (e listener : selectListeners) {
                    listener.a(color);
                }
            }
        });
        return swatch;
    }

    private void showPicked() {
        colorText.setText(String.format("#%08X", selectedColor));
    }
}
