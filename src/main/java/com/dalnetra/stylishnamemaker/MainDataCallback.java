package com.dalnetra.stylishnamemaker;

import com.dalnetra.stylishnamemaker.d.AppCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the app list reply into AppCache, then tells the activity the apps are loaded.
 */
class MainDataCallback implements ResponseCallback {
    final MainDataLoader loader;

    MainDataCallback(MainDataLoader loader){
        this.loader=loader;
    }
    @Override
    public void onSuccess(int statusCode, String result) {
        System.out.println("Response-"+result);
        System.out.println("Code-"+statusCode);
        try
        {
            JSONObject jsonObject=new JSONObject(result);
            AppCache.moreAppsUrl=jsonObject.getString("ac_link");
            AppCache.privacyPolicyUrl=jsonObject.getString("privacy_link");
            // A missing key throws before showCachedApps runs, but any entries added before the
            // failing item stay in the lists.
            JSONArray jsonArray=jsonObject.getJSONArray("data");

            for(int i=0;i<jsonArray.length();i++)
            {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String name = jsonObject1.getString("application_name");
                String link = jsonObject1.getString("application_link");
                String icon = jsonObject1.getString("icon");
                // The icon field is a file name, so the catalog server's images folder is put in
                // front of it.
                String iconUrl = ApiClient.baseUrl + "images/" +icon;
                System.out.println("photo_url -"+name);
                System.out.println("photo_url -"+link);
                System.out.println("photo_url -"+iconUrl);
                // The three lists grow in step, so one index picks one app's icon, name and link.
                // They are never cleared here.
                AppCache.appIcons.add(iconUrl);
                AppCache.appNames.add(name);
                AppCache.appLinks.add(link);

            }
            loader.activity.showCachedApps();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }


    }
    @Override
    public void onFailure(int statusCode, String result) {

    }
}
