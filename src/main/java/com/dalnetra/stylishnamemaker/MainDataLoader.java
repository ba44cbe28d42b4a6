/*
 * Asks ApiClient for the app catalog and hands the reply to MainDataCallback.
 */
package com.dalnetra.stylishnamemaker;

class MainDataLoader  implements Runnable{
    final MainActivity activity;
    MainDataLoader(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {

        ApiClient.request("", "unique_collection_spalsh-1/3", false,new MainDataCallback(this));
    }
}
