package com.dalnetra.stylishnamemaker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Hears the registrationComplete broadcast of RegistrationIntentService while the home screen is
 * resumed, and logs it.
 */
class MainReceiver extends BroadcastReceiver {
    final MainActivity activity;
    MainReceiver(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MainReceiver", "Registration complete");
    }
}
