/*
 * Requests the same catalog path as the main loader, but hands the reply to ShareDataCallback for
 * the share screen.
 */
package com.dalnetra.stylishnamemaker;

class ShareDataLoader implements Runnable {
    final ShareActivity activity;
    ShareDataLoader(ShareActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        ApiClient.request("", "unique_collection_spalsh-1/3", false,new ShareDataCallback(this));
    }
}
