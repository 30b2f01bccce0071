/*
 * Round-trips objects through FlagsParcelCreator and ListParcelCreator. Each object is written to
 * a Parcel, read back through the creator and written again, and the two marshalled byte arrays
 * must match. Comparing bytes checks every field the class writes without relying on equals.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] out = parcel.marshall();
        parcel.recycle();
        return out;
    }

    private static Object readBack(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound to 0 for the creator to read
        // from the start.
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void objectsAreReadBackEqualThroughEachCreator() {
        RootTelemetryConfiguration config = new RootTelemetryConfiguration(7, true, false, 3000, 25);
        assertArrayEquals(bytes(config), bytes((Parcelable) readBack(config, new FlagsParcelCreator())));

        // The second invocation has null name and info, so absent strings must survive the round
        // trip too.
        TelemetryData data = new TelemetryData(4, Arrays.asList(
                new MethodInvocation(1, 2, 3, 10L, 20L, "name", "info", 5),
                new MethodInvocation(6, 7, 8, 30L, 40L, null, null, 9)));
        assertArrayEquals(bytes(data), bytes((Parcelable) readBack(data, new ListParcelCreator())));
    }
}
