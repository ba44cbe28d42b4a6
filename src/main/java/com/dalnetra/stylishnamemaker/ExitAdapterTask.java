package com.dalnetra.stylishnamemaker;

import com.dalnetra.stylishnamemaker.b.MoreAppsAdapter;

/**
 * Sets the adapter on gvAppList when run. Views must only be changed on the UI thread.
 */
class ExitAdapterTask implements Runnable {
    final ExitActivity activity;
    final MoreAppsAdapter adapter;

    ExitAdapterTask(ExitActivity activity, MoreAppsAdapter adapter){
        this.activity=activity;
        this.adapter=adapter;
    }
    @Override
    public void run() {
        activity.gvAppList.setAdapter(adapter);
    }
}
