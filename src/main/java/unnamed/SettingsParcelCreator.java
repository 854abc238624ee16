/*
 * Rebuilds a zzadz from a SafeParcel-encoded Parcel and creates zzadz arrays of a given size.
 * Fields are read by id in whatever order they appear, up to the end of this object. Unknown ids
 * are skipped, and any field that is absent keeps the default set before the loop.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzadz;

public final class SettingsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzadz[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute parcel position where this object's
        // data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for fields the parcel leaves out: zero for numbers, false for flags and null
        // for the nested options.
        int version = 0;
        zzaaq videoOptions = null;
        boolean firstFlag = false;
        int secondNumber = 0;
        boolean secondFlag = false;
        int thirdNumber = 0;
        boolean thirdFlag = false;
        int fourthNumber = 0;
        // Each pass reads one field header, which carries the id and size. Each reader moves the
        // position past its field, so the loop stops at end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondNumber = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    thirdNumber = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    // Field 6 is a nested parcelable, built with zzaaq's own creator.
                    videoOptions = SafeParcelReader.createParcelable(parcel, header, zzaaq.CREATOR);
                    break;
                case 7:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    fourthNumber = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping unknown ids lets parcels that contain extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow field ids 1 through 8 in order.
        return new zzadz(version, firstFlag, secondNumber, secondFlag, thirdNumber, videoOptions, thirdFlag,
                fourthNumber);
    }
}
