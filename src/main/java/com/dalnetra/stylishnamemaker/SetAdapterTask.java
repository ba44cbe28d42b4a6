package com.dalnetra.stylishnamemaker;

import com.dalnetra.stylishnamemaker.adapter.AppListAdapter;

/**
 * Sets the adapter on appListView when run. Views must only be changed on the UI thread.
 */
class SetAdapterTask implements Runnable {
    final ShareActivity activity;
    final AppListAdapter adapter;

    SetAdapterTask(ShareActivity activity, AppListAdapter adapter){
        this.activity=activity;
        this.adapter=adapter;
    }
    @Override
    public void run() {
        activity.appListView.setAdapter(adapter);
    }
}
