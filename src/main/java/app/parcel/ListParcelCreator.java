package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcels.ParcelReader;

public final class ListParcelCreator implements Parcelable.Creator {

    public ListParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Everything up to end belongs to this object; the loop stops there, so data after it is
        // left for the caller.
        int end = ParcelReader.readObjectEnd(parcel);
        int code = 0;
        ArrayList<CouponItem> list = null;
        while (parcel.dataPosition() < end) {
            int tag = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(tag)) {
                case 1: {
                     code = ParcelReader.readInt(parcel, tag);
                     break;
                 }
                case 2: {
                     list = ParcelReader.readTypedList(parcel, tag, CouponItem.CREATOR);
                     break;
                 }
                default: {
                     // Unknown field ids are skipped, so parcels that carry extra fields still
                     // decode.
                     ParcelReader.skipField(parcel, tag);
                     break;
                 }
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Absent fields keep their defaults: code 0 and a null list.
        return new CouponBatch(code, list);
    }

    @Override
    public final Object[] newArray(int n) {
        return new CouponBatch[n];
    }
}
