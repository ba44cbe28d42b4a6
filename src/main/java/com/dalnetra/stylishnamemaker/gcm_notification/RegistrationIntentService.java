package com.dalnetra.stylishnamemaker.gcm_notification;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Push registration, started by the home screen. Google's push service is not part of this build,
 * so no token is asked for: the service does its own part, telling the app that registration is
 * over with the registrationComplete local broadcast.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }
}
