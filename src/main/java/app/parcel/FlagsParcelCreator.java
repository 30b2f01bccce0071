/*
 * Rebuilds a RootTelemetryConfiguration from a SafeParcel-encoded Parcel for Parcelable.Creator.
 * createFromParcel reads the object header to find where the object ends, then reads tagged fields
 * in any order until that point, skipping ids it does not know.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagsParcelCreator implements Parcelable.Creator {

    public FlagsParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults of 0 and false.
        int version = 0;
        boolean methodInvocationTelemetryEnabled = false;
        boolean methodTimingTelemetryEnabled = false;
        int batchPeriodMillis = 0;
        int maxMethodInvocationsInBatch = 0;
        // A repeated id is read again, so the later value wins.
        while (parcel.dataPosition() < end) {
            int tag = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(tag)) {
                case 1: {
                     version = SafeParcelReader.readInt(parcel, tag);
                     break;
                 }
                case 2: {
                     methodInvocationTelemetryEnabled = SafeParcelReader.readBoolean(parcel, tag);
                     break;
                 }
                case 3: {
                     methodTimingTelemetryEnabled = SafeParcelReader.readBoolean(parcel, tag);
                     break;
                 }
                case 4: {
                     batchPeriodMillis = SafeParcelReader.readInt(parcel, tag);
                     break;
                 }
                case 5: {
                     maxMethodInvocationsInBatch = SafeParcelReader.readInt(parcel, tag);
                     break;
                 }
                default: {
                     SafeParcelReader.skipUnknownField(parcel, tag);
                     break;
                 }
            }
        }
        // Checks that reading stopped exactly at the end position taken from the header, failing
        // on a malformed parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Ids 1 to 5 map, in order, onto these RootTelemetryConfiguration constructor arguments; keep the two in
        // step.
        return new RootTelemetryConfiguration(version, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, batchPeriodMillis, maxMethodInvocationsInBatch);
    }

    @Override
    public final Object[] newArray(int n) {
        // An array of n null slots, as Parcelable.Creator needs for typed array reads.
        return new RootTelemetryConfiguration[n];
    }
}
