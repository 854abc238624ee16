/*
 * A serializable title and path pair, filled through setters after the no-argument constructor;
 * both fields start null.
 */
package com.app.photovideomakerex.Pojo;

import java.io.Serializable;

public class Music implements Serializable {

    public String title, path;

    public Music() {
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
