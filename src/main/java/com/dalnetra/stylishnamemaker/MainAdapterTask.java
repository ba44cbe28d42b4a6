package com.dalnetra.stylishnamemaker;

import com.dalnetra.stylishnamemaker.b.MoreAppsAdapter;

/**
 * Sets the adapter on gv_More_Apps when run. Views must only be changed on the UI thread.
 */
class MainAdapterTask implements Runnable {
    final MainActivity activity;
    final MoreAppsAdapter adapter;

    MainAdapterTask(MainActivity activity, MoreAppsAdapter adapter){
        this.activity=activity;
        this.adapter=adapter;
    }
    @Override
    public void run() {
        activity.gv_More_Apps.setAdapter(adapter);
    }
}
