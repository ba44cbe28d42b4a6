package com.dalnetra.stylishnamemaker;

/**
 * Runnable that resets MainActivity.isPressOnce to false when it runs.
 */
class ClearProcessingFlagTask implements Runnable{
    final MainActivity activity;
    ClearProcessingFlagTask(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.isPressOnce = false;
    }
}
