/*
 * A serializable record of an image path, a folder name and a count, with a readable toString.
 */
package com.app.photovideomakerex.Pojo;

import android.text.TextUtils;

import java.io.Serializable;

public class ImageData implements Serializable {

    public String imagePath, folderName;
    /**
     * Starts at 0 until a caller sets it.
     */
    public int imageCount = 0;

    public ImageData() {
    }
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String toString() {
        // TextUtils.isEmpty is true for both null and "", so either one falls back to Object's
        // class-and-hash string.
        if (TextUtils.isEmpty(imagePath)) {
            return super.toString();
        }
        return "ImageData { " +
                "imagePath=" + imagePath +
                ",folderName=" + folderName +
                ",imageCount=" + imageCount +
                " }";
    }
}
