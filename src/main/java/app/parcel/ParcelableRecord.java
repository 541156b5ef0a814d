/*
 * Holds a fixed record of a start and end time, an enabled flag, three strings and a Bundle, and
 * writes it in the safe-parcel format. writeToParcel opens an object header, writes each field
 * under its own id from 1 to 7, and then closes the header. A reader of this format finds fields
 * by these ids, so the ids must stay stable.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableRecord extends AbstractSafeParcelable {

    /**
     * The Creator that rebuilds records from a parcel; Android looks it up through this exact
     * static field name.
     */
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final String title;
    public final String summary;
    public final String category;
    public final Bundle extras;

    public ParcelableRecord(long startTime, long endTime, boolean enabled, String title, String summary, String category, Bundle extras) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.title = title;
        this.summary = summary;
        this.category = category;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here goes to finishObjectHeader, which completes the header after
        // the last field, so every field write must come between the two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, this.startTime);
        SafeParcelWriter.writeLong(parcel, 2, this.endTime);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        // Passing false means a null string or Bundle is left out of the parcel rather than
        // written as an empty entry.
        SafeParcelWriter.writeString(parcel, 4, this.title, false);
        SafeParcelWriter.writeString(parcel, 5, this.summary, false);
        SafeParcelWriter.writeString(parcel, 6, this.category, false);
        SafeParcelWriter.writeBundle(parcel, 7, this.extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
