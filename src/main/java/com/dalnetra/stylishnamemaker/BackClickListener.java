/*
 * Routes a click to the creations screen's back handling, so the button behaves like the system
 * back key.
 */
package com.dalnetra.stylishnamemaker;

import android.view.View;

class BackClickListener implements View.OnClickListener{

    final MyCreationActivity activity;

    BackClickListener(MyCreationActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
