package com.dalnetra.stylishnamemaker.d;

import java.io.File;
import java.util.ArrayList;

/**
 * Finds the pictures saved in the app's folder.
 */
public final class FileScanner {
    /**
     * The images found by the last scan, filled by getAppSDCARDImages.
     */
    public static final ArrayList<File> imageList = new ArrayList<>();

    private FileScanner() {
    }

    /**
     * Adds the folder's image files to imageList. A missing folder adds nothing.
     */
    public static void getAppSDCARDImages(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpeg") || name.endsWith(".jpg") || name.endsWith(".png"))) {
                imageList.add(file);
            }
        }
    }
}
