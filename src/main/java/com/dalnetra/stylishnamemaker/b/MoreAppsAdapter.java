/*
 * Gives a grid one cell per catalog app, built by appCell, which ShareAppAdapter uses as well. The
 * three lists are read by the same index, so they must stay the same length, as AppCache keeps
 * them. Each cell starts its own thread to fetch the icon and hands the bitmap back to the main
 * thread through the shared handler.
 */
package com.dalnetra.stylishnamemaker.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnetra.stylishnamemaker.ApiClient;

import java.net.URL;
import java.util.List;

/**
 * Grid cells of the catalog's apps: each app's icon, loaded from its address, above its name.
 */
public class MoreAppsAdapter extends BaseAdapter {
    /**
     * One handler on the main looper for all icon threads, since an ImageView may only be changed
     * on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final List<String> links;
    private final List<String> names;
    private final List<String> icons;

    public MoreAppsAdapter(Context context, List<String> links, List<String> names, List<String> icons) {
        this.context = context;
        this.links = links;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The count comes from names, so links and icons must hold at least as many entries.
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        // A tapped cell's item is its app link, ready to be opened.
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell every call; recycled views are not reused, so a late icon never lands on
        // another app's cell.
        return appCell(context, names.get(position), icons.get(position));
    }

    /**
     * A cell with the icon above the name. The icon loads on its own thread.
     */
    static View appCell(Context context, String name, String icon) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        // 56 dp in pixels, e.g. 168 px at density 3; the icon box stays square and the name sits
        // below.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        ImageView iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.addView(iconView, new LinearLayout.LayoutParams(size, size));
        TextView nameView = new TextView(context);
        nameView.setGravity(Gravity.CENTER_HORIZONTAL);
        nameView.setText(name);
        cell.addView(nameView);
        loadIcon(iconView, icon);
        return cell;
    }

    /**
     * Fetches the image at the address, taken relative to the catalog server's base address, and
     * shows it on the main thread. A failed fetch leaves the view empty.
     */
    private static void loadIcon(final ImageView view, final String address) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = ApiClient.readAll(new URL(new URL(ApiClient.baseUrl), address).openStream());
                    // Returns null for bytes that are no image, which then clears the view.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
