/*
 * Reads a TelemetryData from a SafeParcel-encoded Parcel: field 1 is an int code, field 2 a typed
 * list of MethodInvocation objects, and any other id is skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ListParcelCreator implements Parcelable.Creator {

    public ListParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        // Stays null when field 2 is absent, so TelemetryData receives a null list rather than an
        // empty one.
        ArrayList<MethodInvocation> list = null;
        while (parcel.dataPosition() < end) {
            int tag = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(tag)) {
                case 1: {
                     code = SafeParcelReader.readInt(parcel, tag);
                     break;
                 }
                case 2: {
                     list = SafeParcelReader.createTypedList(parcel, tag, MethodInvocation.CREATOR);
                     break;
                 }
                default: {
                     SafeParcelReader.skipUnknownField(parcel, tag);
                     break;
                 }
            }
        }
        // Reading must stop exactly at the end position given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TelemetryData(code, list);
    }

    @Override
    public final Object[] newArray(int n) {
        return new TelemetryData[n];
    }
}
