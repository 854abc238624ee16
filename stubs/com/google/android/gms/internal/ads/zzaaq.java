package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ad SDK's video options parcel: it carries no fields here, so it writes and
 * reads nothing.
 */
public class zzaaq implements Parcelable {
    public static final Parcelable.Creator<zzaaq> CREATOR = new Parcelable.Creator<zzaaq>() {
        @Override
        public zzaaq createFromParcel(Parcel parcel) {
            return new zzaaq();
        }

        @Override
        public zzaaq[] newArray(int size) {
            return new zzaaq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
