package com.dalnetra.stylishnamemaker;

import com.dalnetra.stylishnamemaker.b.ShareAppAdapter;

/**
 * Sets the adapter on appList when run. Views must only be changed on the UI thread.
 */
class SetAdapterTask implements Runnable {
    final ShareActivity activity;
    final ShareAppAdapter adapter;

    SetAdapterTask(ShareActivity activity, ShareAppAdapter adapter){
        this.activity=activity;
        this.adapter=adapter;
    }
    @Override
    public void run() {
        activity.appList.setAdapter(adapter);
    }
}
