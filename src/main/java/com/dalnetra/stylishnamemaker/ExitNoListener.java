package com.dalnetra.stylishnamemaker;

import android.content.Intent;
import android.view.View;

/**
 * Goes back to the home screen, which finished itself when it opened the exit screen.
 */
class ExitNoListener implements View.OnClickListener {
    final ExitActivity activity;
    ExitNoListener(ExitActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
