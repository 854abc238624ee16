/*
 * Rebuilds a zzaij from a Parcel written in the SafeParcelable format, and creates typed arrays of
 * it. It reads the object header to learn the end position, then loops over field headers, storing
 * each known field id from 1 to 8 in a local. Fields may arrive in any order, and absent ones keep
 * their defaults of false, null or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzaij;

public final class SafeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean firstFlag = false;
        String text = null;
        byte[] bytes = null;
        String[] firstStrings = null;
        String[] secondStrings = null;
        long longValue = 0;
        boolean secondFlag = false;
        int number = 0;
        // Unknown field ids are skipped rather than rejected, so a parcel carrying extra fields
        // still reads.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    firstStrings = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 6:
                    secondStrings = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 7:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // SafeParcelReader throws if reading did not stop exactly at the end position from the
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order 1 to 8, not the order in which the locals are declared
        // above.
        return new zzaij(firstFlag, text, number, bytes, firstStrings, secondStrings, secondFlag, longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaij[i];
    }
}
