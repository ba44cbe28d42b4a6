package com.dalnetra.stylishnamemaker.d;

import com.dalnetra.stylishnamemaker.c.AppItem;

import java.util.ArrayList;

/**
 * The catalog's apps and links, shared by the home, share and exit screens. The three lists of
 * each set grow in step, so one index picks one app's name, icon and link.
 */
public final class AppCache {
    public static final ArrayList<String> appNames = new ArrayList<>();
    public static final ArrayList<String> appIcons = new ArrayList<>();
    public static final ArrayList<String> appLinks = new ArrayList<>();
    public static final ArrayList<AppItem> shareApps = new ArrayList<>();
    public static final ArrayList<String> exitAppNames = new ArrayList<>();
    public static final ArrayList<String> exitAppIcons = new ArrayList<>();
    public static final ArrayList<String> exitAppLinks = new ArrayList<>();
    /**
     * A single space until the catalog sets them; " " means not available.
     */
    public static String moreAppsUrl = " ";
    public static String privacyPolicyUrl = " ";
    public static String appTitle = "Stylish Name Maker";
    public static String creatorName = "Dalnetra";

    private AppCache() {
    }
}
