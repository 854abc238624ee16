package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzaaq;
import com.google.android.gms.internal.ads.zzadz;

public final class SettingsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // The array element type must match the type that createFromParcel returns.
        return new zzadz[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = parcel;
        // Returns the end offset of this object, and reading past it is an error.
        int end = SafeParcelReader.validateObjectHeader(parcel2);
        // Fields missing from the parcel keep these defaults of zero, false or null.
        int i = 0;
        zzaaq zzaaq2 = null;
        boolean z = false;
        int i2 = 0;
        boolean z2 = false;
        int i3 = 0;
        boolean z3 = false;
        int i4 = 0;
        // Fields may arrive in any order, and each header carries its id and size.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel2, header);
                    break;
                case 2:
                    z = SafeParcelReader.readBoolean(parcel2, header);
                    break;
                case 3:
                    i2 = SafeParcelReader.readInt(parcel2, header);
                    break;
                case 4:
                    z2 = SafeParcelReader.readBoolean(parcel2, header);
                    break;
                case 5:
                    i3 = SafeParcelReader.readInt(parcel2, header);
                    break;
                case 6:
                    zzaaq2 = (zzaaq) SafeParcelReader.createParcelable(parcel2, header, zzaaq.CREATOR);
                    break;
                case 7:
                    z3 = SafeParcelReader.readBoolean(parcel2, header);
                    break;
                case 8:
                    i4 = SafeParcelReader.readInt(parcel2, header);
                    break;
                default:
                    // Unknown ids are skipped by their size, so extra fields do not break the
                    // read.
                    SafeParcelReader.skipUnknownField(parcel2, header);
                    break;
            }
        }
        // Throws if the cursor did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel2, end);
        zzadz zzadz = new zzadz(i, z, i2, z2, i3, zzaaq2, z3, i4);
        return zzadz;
    }
}
