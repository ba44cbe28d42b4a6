package com.dalnetra.stylishnamemaker.c;

/**
 * One promoted app: its store link, name and icon address.
 */
public class AppItem {
    private final String link;
    private final String name;
    private final String icon;

    public AppItem(String link, String name, String icon) {
        this.link = link;
        this.name = name;
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
