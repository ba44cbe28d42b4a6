/*
 * Stands in for the media content provider so that MediaStore.insertImage can insert a row and
 * write the image bytes. insert hands out increasing ids, openFile backs each open with a new temp
 * file, and the other operations return fixed answers.
 */
package com.dalnetra.stylishnamemaker;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** A media store for tests: Robolectric registers none, and MediaStore.insertImage needs one. */
public class FakeMediaProvider extends ContentProvider {
    /**
     * Ids start at 1 and grow by one with each insert, so every inserted Uri is distinct.
     */
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, nextId++);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            // Each open gets a new temp file, so bytes written through one Uri are not there when
            // it is opened again.
            File file = File.createTempFile("media", ".jpg");
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        } catch (IOException e) {
            // The IOException becomes the FileNotFoundException that the method signature allows.
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports one row updated, whatever the arguments.
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
