/*
 * Writes a ParcelableRecord to a Parcel and reads it back through CREATOR, checking that each
 * field survives. It does this once with every field set, and once with the object fields null and
 * extreme long values.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableRecordTest {

    private static ParcelableRecord readBack(ParcelableRecord record) {
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        // Rewinds so the creator starts reading at the object header rather than at the end of
        // what was written.
        parcel.setDataPosition(0);
        ParcelableRecord read = ParcelableRecord.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void recordReadsBackEqualWithAndWithoutOptionalFields() {
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        ParcelableRecord full = readBack(new ParcelableRecord(10L, 20L, true, "title", "summary", "category", extras));
        assertEquals(10L, full.startTime);
        assertEquals(20L, full.endTime);
        assertTrue(full.enabled);
        assertEquals("title", full.title);
        assertEquals("summary", full.summary);
        assertEquals("category", full.category);
        // Shows that the Bundle's contents survive the trip, not just that the Bundle is present.
        assertEquals("value", full.extras.getString("key"));

        // -5 and Long.MAX_VALUE check that all 64 bits and the sign survive. The null fields
        // should come back null rather than empty.
        ParcelableRecord bare = readBack(new ParcelableRecord(-5L, Long.MAX_VALUE, false, null, null, null, null));
        assertEquals(-5L, bare.startTime);
        assertEquals(Long.MAX_VALUE, bare.endTime);
        assertFalse(bare.enabled);
        assertNull(bare.title);
        assertNull(bare.summary);
        assertNull(bare.category);
        assertNull(bare.extras);
    }
}
