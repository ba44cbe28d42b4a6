package com.dalnetra.stylishnamemaker;

import com.dalnetra.stylishnamemaker.d.AppCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that requests the app list as MainDataLoader does, fills the exit lists of AppCache
 * from the reply and tells the exit screen to show them.
 */
class ExitFetchTask implements Runnable, ResponseCallback {
    final ExitActivity activity;
    ExitFetchTask(ExitActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        ApiClient.request("", "unique_collection_spalsh-1/3", false, this);
    }

    @Override
    public void onSuccess(int statusCode, String result) {
        try {
            JSONArray jsonArray = new JSONObject(result).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject app = jsonArray.getJSONObject(i);
                // The icon field is a file name under the catalog's images folder.
                AppCache.exitAppIcons.add(ApiClient.baseUrl + "images/" + app.getString("icon"));
                AppCache.exitAppNames.add(app.getString("application_name"));
                AppCache.exitAppLinks.add(app.getString("application_link"));
            }
            activity.showApps();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String result) {

    }
}
