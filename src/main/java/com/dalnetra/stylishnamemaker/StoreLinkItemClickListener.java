/*
 * Sends a tap on a main-screen app row to the system as a view intent, and shows a long toast when
 * no installed app can open it.
 */
package com.dalnetra.stylishnamemaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dalnetra.stylishnamemaker.d.AppCache;

/**
 * Opens the link stored at the tapped row's index in AppCache.appLinks.
 */
class StoreLinkItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    StoreLinkItemClickListener(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row position indexes appLinks directly, so that list must be filled in the adapter's
        // row order.
        Uri uri = Uri.parse(AppCache.appLinks.get(position));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity,"You don't have Google Play installed",Toast.LENGTH_LONG).show();
        }
    }
}
