/*
 * Tests MyCreationActivity's gallery of saved pictures. Each test writes JPEG files into
 * FOLDER_NAME under external storage, grants or withholds the read permission, and checks whether
 * the grid or the no-image text is shown. setUp clears the static FileScanner.imageList and
 * creates the folder before each test, so every test starts with an empty list.
 */
package com.dalnetra.stylishnamemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.dalnetra.stylishnamemaker.d.FileScanner;
import com.dalnetra.stylishnamemaker.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {
    private File folder;

    @Before
    public void setUp() {
        FileScanner.imageList.clear();
        folder = new File(Environment.getExternalStorageDirectory(), Constants.FOLDER_NAME);
        folder.mkdirs();
    }

    private void save(String name) throws IOException {
        // Writes a 20x20 JPEG, so each file holds real image bytes.
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static void grantRead() {
        // The permission is granted on the application, so an activity started afterwards already
        // holds it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void assertGridShows(MyCreationActivity activity, int pictures) {
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(pictures, grid.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoImageFound).getVisibility());
    }

    @Test
    public void savedPicturesFillTheGrid() throws IOException {
        // Two .jpeg files and a .txt file are saved; only the two pictures must reach the grid.
        save("20260101_120000.jpeg");
        save("20260101_120001.jpeg");
        new File(folder, "notes.txt").createNewFile();
        grantRead();
        MyCreationActivity activity = Robolectric.setupActivity(MyCreationActivity.class);
        assertGridShows(activity, 2);
    }

    @Test
    public void noPicturesShowsTheNoImageText() {
        grantRead();
        MyCreationActivity activity = Robolectric.setupActivity(MyCreationActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.gridview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoImageFound).getVisibility());
    }

    @Test
    public void picturesShowOnceReadPermissionIsGranted() throws IOException {
        save("20260101_120000.jpeg");
        save("20260101_120001.jpeg");
        save("20260101_120002.jpeg");
        MyCreationActivity activity = Robolectric.setupActivity(MyCreationActivity.class);
        // Without the permission, the activity asks for it with request code 1 and scans nothing.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(FileScanner.imageList.isEmpty());
        grantRead();
        // The grant is delivered by calling the result callback directly, and the grid must then
        // list all three pictures.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertGridShows(activity, 3);
    }

    /** The system's answer, as Activity receives it, so that the pending request is closed. */
    private static void deny(MyCreationActivity activity) {
        // The result extras carry the single permission's name and its denial, in the form
        // Activity reads them.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", 1, Activity.RESULT_OK,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                                new int[]{PackageManager.PERMISSION_DENIED}));
    }

    @Test
    public void deniedReadPermissionIsAskedAgainUntilNeverAskAgain() {
        MyCreationActivity activity = Robolectric.setupActivity(MyCreationActivity.class);
        Object first = shadowOf(activity).getLastRequestedPermission();
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // While the rationale should be shown, a denial makes the activity ask again, as a new
        // request with code 1.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        deny(activity);
        Object second = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, second);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Once the rationale is off, as after "never ask again", a denial asks nothing new: the
        // last request stays the same object and the no-image text is shown.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        deny(activity);
        assertSame(second, shadowOf(activity).getLastRequestedPermission());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoImageFound).getVisibility());
    }

    @Test
    public void backClosesTheScreen() {
        MyCreationActivity activity = Robolectric.setupActivity(MyCreationActivity.class);
        // The back icon finishes the screen.
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
