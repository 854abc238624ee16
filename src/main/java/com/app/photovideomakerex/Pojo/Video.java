/*
 * A Parcelable record of a rank, title, duration and path. writeToParcel writes int, string, long,
 * string, and the Parcel constructor reads them in the same order; changing one side alone
 * misreads every later field.
 */
package com.app.photovideomakerex.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Video implements Parcelable {

    public int rank;
    public String title, path;
    public long duration;

    /**
     * Leaves title and path null and rank and duration at 0; only path has a setter here.
     */
    public Video() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Video(Parcel in) {
        rank = in.readInt();
        title = in.readString();
        duration = in.readLong();
        path = in.readString();
    }

    /**
     * Parcel uses CREATOR to rebuild a Video; newArray returns an array whose slots are all null.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rank);
        dest.writeString(title);
        dest.writeLong(duration);
        dest.writeString(path);
    }
}
