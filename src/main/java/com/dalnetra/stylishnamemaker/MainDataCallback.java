package com.dalnetra.stylishnamemaker;

import com.dalnetra.stylishnamemaker.data.AppData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the app list reply into AppData, then tells the activity the apps are loaded.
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
            AppData.accountLink=jsonObject.getString("ac_link");
            AppData.privacyLink=jsonObject.getString("privacy_link");
            // A missing key throws before onAppsLoaded runs, but any entries added before the
            // failing item stay in the lists.
            JSONArray jsonArray=jsonObject.getJSONArray("data");

            for(int i=0;i<jsonArray.length();i++)
            {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String Name = jsonObject1.getString("application_name");
                String photourl = jsonObject1.getString("application_link");
                String icon = jsonObject1.getString("icon");
                // The icon field is a file name, so the fixed image base path is put in front of
                // it.
                String name = "http://appcatalog.example/images/" +icon;
                System.out.println("photo_url -"+Name);
                System.out.println("photo_url -"+photourl);
                System.out.println("photo_url -"+name);
                // The three lists grow in step, so one index picks one app's icon, name and link.
                // They are never cleared here.
                AppData.appIcons.add(name);
                AppData.appNames.add(Name);
                AppData.appLinks.add(photourl);

            }
            loader.activity.onAppsLoaded();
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
