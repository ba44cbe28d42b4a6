package com.dalnetra.stylishnamemaker.model;

/**
 * One frame of a set: the thumbnail its cell shows and the frame drawn over the picture.
 */
public class ThumbItem {
    private final int thumbnailId;
    private final int drawableId;

    public ThumbItem(int thumbnailId, int drawableId) {
        this.thumbnailId = thumbnailId;
        this.drawableId = drawableId;
    }

    public int getThumbnailId() {
        return thumbnailId;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
