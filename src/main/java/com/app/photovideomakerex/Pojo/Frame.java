/*
 * Describes a frame by its index or by its path, plus a selected flag, and passes all three across
 * Parcels. writeToParcel and the Parcel constructor must keep the same order (int, string, byte),
 * or the fields read back are wrong.
 */
package com.app.photovideomakerex.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Frame implements Parcelable {

    public int index;
    public String path;
    public boolean selected = false;

    /**
     * Only the index is set; path stays null.
     */
    public Frame(int index) {
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    /**
     * Only the path is set; index stays 0.
     */
    public Frame(String path) {
        this.path = path;
    }

    public Frame(Parcel in) {
        index = in.readInt();
        path = in.readString();
        // Any non-zero byte reads as selected.
        selected = in.readByte() != 0;
    }

    public static final Creator<Frame> CREATOR = new Creator<Frame>() {
        @Override
        public Frame createFromParcel(Parcel in) {
            return new Frame(in);
        }

        @Override
        public Frame[] newArray(int size) {
            return new Frame[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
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
        dest.writeInt(index);
        dest.writeString(path);
        // The boolean travels as a byte: 1 for selected, 0 otherwise.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
