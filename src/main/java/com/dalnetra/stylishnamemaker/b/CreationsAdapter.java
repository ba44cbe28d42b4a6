/*
 * Gives a grid one cell per saved picture file, in the list's order, with getItem returning the
 * File itself. Each cell decodes its file when shown, at reduced size, and crops it to fill a
 * fixed-height cell.
 */
package com.dalnetra.stylishnamemaker.b;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

/**
 * Grid cells of the saved pictures, one image a cell.
 */
public class CreationsAdapter extends BaseAdapter {
    private final Context context;
    private final List<File> images;

    public CreationsAdapter(Context context, List<File> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when it is an ImageView, so scrolling does not build a new
        // view for each row.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // 120 dp tall; at density 2 that is 240 px.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        // AbsListView.LayoutParams because the cell sits directly in the grid; its width follows
        // the column.
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        // Fills the cell by scaling up and trimming the overflowing edges, so pictures of any
        // shape give same-sized cells.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Decoded at a quarter of the size: a cell is much smaller than the saved picture.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A 2000 by 1600 picture decodes to 500 by 400, a sixteenth of the pixels.
        options.inSampleSize = 4;
        // Decoding runs on the thread calling getView; a file that cannot be decoded gives null,
        // which leaves the cell without a picture.
        imageView.setImageBitmap(BitmapFactory.decodeFile(images.get(position).getAbsolutePath(), options));
        return imageView;
    }
}
