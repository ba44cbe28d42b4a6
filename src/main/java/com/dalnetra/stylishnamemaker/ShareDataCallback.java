/*
 * Parses the catalog reply into the shared AppCache lists, then asks the share screen to show
 * them. Each item of the data array adds its icon, name and link at the same position in the three
 * lists, so the lists stay aligned. A JSON error is only printed, and showApps is then not called.
 */
package com.dalnetra.stylishnamemaker;

import com.dalnetra.stylishnamemaker.d.AppCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShareDataCallback implements ResponseCallback {
    final ShareDataLoader loader;
    ShareDataCallback(ShareDataLoader loader){
        this.loader=loader;
    }
    @Override
    public void onSuccess(int statusCode, String result) {
        System.out.println("Response-"+result);
        System.out.println("Code-"+statusCode);
        try
        {
            JSONObject jsonObject=new JSONObject(result);
            // A missing data key or item field throws, and items parsed before the failure stay in
            // the lists.
            JSONArray jsonArray=jsonObject.getJSONArray("data");

            for(int i=0;i<jsonArray.length();i++)
            {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String name = jsonObject1.getString("app_name");
                String link = jsonObject1.getString("app_link");
                String icon = jsonObject1.getString("app_icon");
                // Each item overwrites moreAppsUrl, so the last item's value is the one kept.
                AppCache.moreAppsUrl=jsonObject1.getString("account_link");
                System.out.println("photo_url -"+name);
                System.out.println("photo_url -"+link);
                System.out.println("photo_url -"+icon);
                // The icon value is stored as received; the main screen's callback puts the server
                // images path in front of it instead.
                AppCache.appIcons.add(icon);
                AppCache.appNames.add(name);
                AppCache.appLinks.add(link);

            }

            // Called only after every item parsed without error.
            loader.activity.showApps();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Failures are ignored, so the share screen gets no list and no message.
     */
    @Override
    public void onFailure(int statusCode, String result) {

    }
}
