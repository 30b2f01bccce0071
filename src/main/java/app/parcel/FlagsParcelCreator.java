package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class FlagsParcelCreator implements Parcelable.Creator {

    public FlagsParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields may come in any order and any may be missing; each keeps its default of 0 or
        // false.
        int end = ParcelReader.readObjectEnd(parcel);
        int featureCode = 0;
        boolean disabledFlag = false;
        boolean warningFlag = false;
        int backOff = 0;
        int maxAttempts = 0;
        while (parcel.dataPosition() < end) {
            int tag = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(tag)) {
                case 1: {
                     featureCode = ParcelReader.readInt(parcel, tag);
                     break;
                 }
                case 2: {
                     disabledFlag = ParcelReader.readBoolean(parcel, tag);
                     break;
                 }
                case 3: {
                     warningFlag = ParcelReader.readBoolean(parcel, tag);
                     break;
                 }
                case 4: {
                     backOff = ParcelReader.readInt(parcel, tag);
                     break;
                 }
                case 5: {
                     maxAttempts = ParcelReader.readInt(parcel, tag);
                     break;
                 }
                default: {
                     // Unknown ids are skipped rather than rejected, so extra fields do not fail
                     // the read.
                     ParcelReader.skipField(parcel, tag);
                     break;
                 }
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Ids 1 to 5 map, in order, onto these ConfigData constructor arguments; keep the two in
        // step.
        return new ConfigData(featureCode, disabledFlag, warningFlag, backOff, maxAttempts);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ConfigData[n];
    }
}
