/*
 * Parcelable creator that rebuilds a SafeParcelResponse from a field-tagged parcel. Field 1 is an
 * int, field 2 is an embedded parcel copied out byte for byte, and field 3 is a nested parcelable
 * read with its CREATOR. Other fields are skipped until the end position given by the header.
 */
package com.raltevo.simple;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int p = ParcelFieldReader.readHeader(parcel);
        int i2 = 0;
        Parcel parcel2 = null;
        zan zan = null;
        while (parcel.dataPosition() < p) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    i2 = ParcelFieldReader.readInt(parcel, readInt);
                    break;
                case 2:
                    // A size of zero leaves the inner parcel null. Otherwise, that many bytes from
                    // the current position are appended to a newly obtained Parcel, and the outer
                    // position is moved past them so that the next field header is read from the
                    // right place.
                    int size = ParcelFieldReader.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    if (size == 0) {
                        parcel2 = null;
                    } else {
                        Parcel obtained = Parcel.obtain();
                        obtained.appendFrom(parcel, dataPosition, size);
                        parcel.setDataPosition(dataPosition + size);
                        parcel2 = obtained;
                    }
                    break;
                case 3:
                    zan = ParcelFieldReader.readParcelable(parcel, readInt, zan.CREATOR);
                    break;
                default:
                    ParcelFieldReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Passes the header's end position to a final check before the response is built.
        ParcelFieldReader.ensureAtEnd(parcel, p);
        return new SafeParcelResponse(i2, parcel2, zan);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SafeParcelResponse[i];
    }
}
