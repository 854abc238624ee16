/*
 * Holds one picked photo's name, path, selected flag and a ParcelableMatrix, and can be sent in a
 * Parcel. Two photos are compared only by name, ignoring case. The parcel form carries the matrix
 * and then the path, read back in that same order. So a Photo rebuilt from a parcel has a null
 * name and selected false, and by equals it matches no other instance.
 */
package com.app.photovideomakerex.MultiImagePick.PoJo;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable{

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
    public String name;
    public String path;
    public boolean selected;
    public ParcelableMatrix matrix;

    public Photo() {
        this.selected = false;
        // A fresh Matrix is the identity, so a new photo starts with no transform.
        this.matrix = new ParcelableMatrix();
    }

    public Photo(Parcel p) {
        // Reads the matrix first and the path second, matching the write order in writeToParcel;
        // any change to one side must be made to the other.
        matrix = p.readParcelable(ParcelableMatrix.class.getClassLoader());
        path = p.readString();
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o != null && this.getClass().equals(o.getClass())) {
            if (this == o)
                return true;
            Photo other = (Photo) o;

            if (getName() != null && other.getName() != null) {
                if (!getName().isEmpty() && !other.getName().isEmpty()) {
                    if (getName().equalsIgnoreCase(other.getName()))
                        equal = true;
                }
            }
        }

        return equal;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(matrix, flags);
        dest.writeString(path);
    }
}
