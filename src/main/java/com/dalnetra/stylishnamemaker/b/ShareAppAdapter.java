package com.dalnetra.stylishnamemaker.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalnetra.stylishnamemaker.c.AppItem;

import java.util.List;

/**
 * Grid cells of the promoted apps on the share screen, each with its icon and name.
 */
public class ShareAppAdapter extends BaseAdapter {
    private final Context context;
    private final List<AppItem> apps;

    public ShareAppAdapter(Context context, List<AppItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppItem app = apps.get(position);
        // Builds the same cell as the home grid, with the icon fetched the same way; getItem gives
        // the whole AppItem, link included.
        return MoreAppsAdapter.appCell(context, app.getName(), app.getIcon());
    }
}
