/*
 * Pairs a Class object with an integer type and an enabled flag, and uses Java serialization to
 * travel between components.
 */
package com.app.photovideomakerex.Pojo;

import java.io.Serializable;

public class Filter implements Serializable {

    public Class<?> filterClass;
    public int filterType;
    public boolean enabled;

    /**
     * enabled is not set here, so a new Filter starts disabled.
     */
    public Filter(Class<?> filterClass, int filterType) {
        this.filterClass = filterClass;
        this.filterType = filterType;
    }

    public Class<?> getFilterClass() {
        return filterClass;
    }

    public int getFilterType() {
        return filterType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
