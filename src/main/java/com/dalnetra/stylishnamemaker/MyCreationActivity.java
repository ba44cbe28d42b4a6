/*
 * Lists the images the app has saved. onCreate hides the action bar, shows a native express ad
 * when online, then loadCreations checks the read permission and refills the shared static
 * FileScanner.imageList from the app folder before choosing between the "no image" text and the
 * grid. The grid gets a CreationsAdapter over that shared list. When permission has to be
 * requested, the list keeps its earlier contents and onRequestPermissionsResult calls
 * loadCreations again once it is granted.
 */
package com.dalnetra.stylishnamemaker;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.dalnetra.stylishnamemaker.b.CreationsAdapter;
import com.dalnetra.stylishnamemaker.util.Constants;
import com.dalnetra.stylishnamemaker.d.FileScanner;

import java.io.File;
import java.util.Collections;

public class MyCreationActivity extends android.support.v7.app.AppCompatActivity {

    private GridView creations_grid;
    private ImageView back_Button;

    private TextView no_Imagetxt;

    private CreationsAdapter creationsAdapter;

    /**
     * The ad space is shown and an ad requested only when a network is up; otherwise the whole
     * space is hidden.
     */
    private void setupAdView() {
        LinearLayout adSpace = (LinearLayout) findViewById(R.id.llAdView);

        if (isNetworkAvailable()) {
            adSpace.setVisibility(View.VISIBLE);
            Log.v("hghjjh", "fdfdgdf");
            com.facebook.ads.AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView1);
            adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        }else {
            adSpace.setVisibility(View.GONE);
        }
    }

    /**
     * Relies on no_Imagetxt having been bound in onCreate before this call.
     */
    private void loadCreations(){

        creations_grid=(GridView)findViewById(R.id.gridview);

        checkPermissionAndLoad();
        // An empty list shows the "no image" text in place of the grid.
        if(FileScanner.imageList.size()<=0){
            no_Imagetxt.setVisibility(View.VISIBLE);
            creations_grid.setVisibility(View.GONE);

        }else{
            no_Imagetxt.setVisibility(View.GONE);
            creations_grid.setVisibility(View.VISIBLE);
        }

        // A new adapter is set on every call, so a reload after permission is granted replaces the
        // previous one.
        creationsAdapter=new  CreationsAdapter(this,FileScanner.imageList);
        creations_grid.setAdapter(creationsAdapter);
    }

    /**
     * Request code 1 matches case 1 in onRequestPermissionsResult; below M the permission is
     * granted at install and files load directly.
     */
    private void checkPermissionAndLoad(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            int hasReadStoragePermission= checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

            if(hasReadStoragePermission== PackageManager.PERMISSION_GRANTED){
                loadFiles();
            }else if(hasReadStoragePermission!=PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1);
            }
        }else{
            loadFiles();
        }
    }

    /**
     * Refills the shared static list from the app folder under external storage, named by
     * Constants.FOLDER_NAME, where the editor saves.
     */
    private void loadFiles() {
        Collections.reverse(FileScanner.imageList);
        FileScanner.imageList.clear();
        FileScanner.getAppSDCARDImages(new File(Environment.getExternalStorageDirectory(), Constants.FOLDER_NAME));
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        boolean isAvailable = false;
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            isAvailable = true;
        }
        return isAvailable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        getSupportActionBar().hide();

        setupAdView();

        no_Imagetxt=(TextView)findViewById(R.id.txtNoImageFound);

        // Called after no_Imagetxt is bound, since loadCreations sets its visibility.
        loadCreations();

        back_Button=(ImageView)findViewById(R.id.ivBack);
        // The listener receives this activity to act on it when the back icon is tapped.
        back_Button.setOnClickListener(new BackClickListener(this));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Granted: files are loaded and shown. Denied: the request is repeated only while the
        // system would still show its dialog, so "never ask again" ends it.
        switch (requestCode) {
            case 1:
                // grantResults can be empty if the request was interrupted, so its length is
                // checked before index 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadCreations();
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
                break;
        }
    }
}
