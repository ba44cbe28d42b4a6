package com.dalnetra.stylishnamemaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dalnetra.stylishnamemaker.d.AppCache;

/**
 * Opens the link of the tapped entry in AppCache.shareApps.
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;
    ShareItemClickListener(ShareActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes AppCache.shareApps directly, so the adapter's rows must follow that
        // list's order.
        Uri uri = Uri.parse(AppCache.shareApps.get(position).getLink());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
