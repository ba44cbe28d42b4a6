/*
 * Feeds a grid one square image cell per ThumbItem, in list order. getItem returns the whole
 * ThumbItem, so a caller can read its frame drawable id from the tapped position.
 */
package com.dalnetra.stylishnamemaker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnetra.stylishnamemaker.model.ThumbItem;

import java.util.List;

/**
 * One cell a frame, showing its thumbnail.
 */
public class ThumbnailAdapter extends BaseAdapter {
    private final Context context;
    private final List<ThumbItem> items;

    public ThumbnailAdapter(Context context, List<ThumbItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView thumbnail = new ImageView(context);
        // 64 dp in pixels, e.g. 128 px at density 2.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // These margins are pixels, not dp, so the gap stays 4 px on any screen.
        params.setMargins(4, 4, 4, 4);
        thumbnail.setLayoutParams(params);
        // Only the thumbnail resource is drawn here; the frame's own drawable id goes unused by
        // the adapter.
        thumbnail.setImageResource(items.get(position).getThumbnailId());
        return thumbnail;
    }
}
