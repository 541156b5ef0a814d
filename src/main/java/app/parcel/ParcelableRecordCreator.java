/*
 * Rebuilds a ParcelableRecord from a SafeParcel. It first reads the object header to learn where
 * the object ends, then reads one field header at a time until that point. Each header's field id
 * selects which local variable to fill. Fields may come in any order or be absent. Absent ones
 * keep 0, false or null, and unknown ids are skipped, so extra fields do not stop the read.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back the SafeParcel that ParcelableRecord.writeToParcel writes; an absent field stays null.
 */
public final class ParcelableRecordCreator implements Parcelable.Creator<ParcelableRecord> {

    @Override
    public ParcelableRecord createFromParcel(Parcel parcel) {
        // The data position where this object stops. Reading past it would run into whatever was
        // written after it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long startTime = 0;
        long endTime = 0;
        boolean enabled = false;
        String title = null;
        String summary = null;
        String category = null;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids 1 to 7 follow the order of the constructor arguments used below.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    startTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    endTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    summary = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    category = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the fields just read ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableRecord(startTime, endTime, enabled, title, summary, category, extras);
    }

    @Override
    public ParcelableRecord[] newArray(int size) {
        // The typed empty array that Parcelable.Creator must supply.
        return new ParcelableRecord[size];
    }
}
