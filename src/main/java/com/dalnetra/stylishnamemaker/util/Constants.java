package com.dalnetra.stylishnamemaker.util;

/**
 * Names shared by the editor and the my-creations screen.
 */
public final class Constants {
    /**
     * The app's folder under external storage, where the editor saves its pictures.
     */
    public static final String FOLDER_NAME = "StylishNameMaker";

    private Constants() {
    }
}
