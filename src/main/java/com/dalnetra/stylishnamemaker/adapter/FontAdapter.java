/*
 * Feeds a list or grid one square cell per font path in fontNames, each showing a fixed sample in
 * that font. getItem returns the path and the id is the position, so the array's order is the cell
 * order.
 */
package com.dalnetra.stylishnamemaker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One cell a font of the assets folder, showing a sample written in it.
 */
public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final String[] fontNames;

    public FontAdapter(Context context, String[] fontNames) {
        this.context = context;
        this.fontNames = fontNames;
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        return fontNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView sample = new TextView(context);
        // 64 dp turned into pixels; at density 3 the cell is 192 px square, and the cast drops any
        // fraction.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        sample.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        sample.setGravity(Gravity.CENTER);
        // Size in sp, so the sample follows the user's text scale inside the fixed square.
        sample.setTextSize(22);
        sample.setTextColor(Color.BLACK);
        sample.setBackgroundColor(Color.WHITE);
        sample.setText("Abc");
        // Each entry must be a path relative to the assets root; the font file is read again each
        // time a cell is built.
        sample.setTypeface(Typeface.createFromAsset(context.getAssets(), fontNames[position]));
        return sample;
    }
}
