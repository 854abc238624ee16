/*
 * Holds one text value and passes it across Android Parcels; writeToParcel writes text and the
 * Parcel constructor reads it back.
 */
package com.app.photovideomakerex.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Emoticon implements Parcelable {
    public String text;

    public Emoticon(Parcel in) {
        text = in.readString();
    }

    /**
     * Parcel uses CREATOR to rebuild an Emoticon; newArray returns an array whose slots are all
     * null.
     */
    public static final Parcelable.Creator<Emoticon> CREATOR = new Parcelable.Creator<Emoticon>() {
        @Override
        public Emoticon createFromParcel(Parcel in) {
            return new Emoticon(in);
        }

        @Override
        public Emoticon[] newArray(int size) {
            return new Emoticon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }
}
