package com.dalnetra.stylishnamemaker;

import android.view.View;

/**
 * Leaves the app: the exit screen is the last one left in its task.
 */
class ExitYesListener implements View.OnClickListener {
    final ExitActivity activity;
    ExitYesListener(ExitActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
