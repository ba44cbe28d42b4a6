/*
 * Turns a tap on the exit screen's app grid into a view intent for the link stored at that index,
 * started from the exit activity.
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
 * Opens the link stored at the tapped cell's index in AppCache.exitAppLinks.
 */
class ExitItemClickListener implements AdapterView.OnItemClickListener {
    final ExitActivity activity;
    ExitItemClickListener(ExitActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must index exitAppLinks, which ExitFetchTask fills in step with the names and
        // icons the grid shows.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppCache.exitAppLinks.get(position)));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles the link's intent; a toast takes the place of a
            // crash.
            Toast.makeText(activity,"You don't have Google Play installed",Toast.LENGTH_LONG).show();
        }
    }
}
