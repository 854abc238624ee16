/*
 * Holds one picker album: an id and display name fixed at construction, plus an icon resource id
 * that stays at Integer.MIN_VALUE unless a caller sets it.
 */
package com.app.photovideomakerex.MultiImagePick.PoJo;

/**
 * A folder of the device's images (a MediaStore bucket), shown as one tab of the picker.
 */
public class Album {

    public String id;
    public String name;
    /**
     * Integer.MIN_VALUE marks an album without an icon.
     */
    public int iconResId = Integer.MIN_VALUE;

    /**
     * The icon id is not set here, so a new album starts without an icon.
     */
    public Album(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }
}
