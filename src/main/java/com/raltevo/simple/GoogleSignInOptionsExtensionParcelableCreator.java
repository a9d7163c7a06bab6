/*
 * Parcelable creator that rebuilds a GoogleSignInOptionsExtensionParcelable from a field-tagged
 * parcel. A header gives the end position, and the low 16 bits of each field header choose the
 * field; unknown fields are skipped.
 */
package com.raltevo.simple;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public final class GoogleSignInOptionsExtensionParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int p = ParcelFieldReader.readHeader(parcel);
        int i = 0;
        Bundle bundle = null;
        int i2 = 0;
        while (parcel.dataPosition() < p) {
            int readInt = parcel.readInt();
            // Fields may arrive in any order. Field 1 becomes the first constructor argument,
            // field 2 the second and field 3 the Bundle; any field that is absent stays 0 or null.
            switch ((char) readInt) {
                case 1:
                    i2 = ParcelFieldReader.readInt(parcel, readInt);
                    break;
                case 2:
                    i = ParcelFieldReader.readInt(parcel, readInt);
                    break;
                case 3:
                    bundle = ParcelFieldReader.readBundle(parcel, readInt);
                    break;
                default:
                    ParcelFieldReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Passes the header's end position to a final check before the object is built.
        ParcelFieldReader.ensureAtEnd(parcel, p);
        return new GoogleSignInOptionsExtensionParcelable(i2, i, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInOptionsExtensionParcelable[i];
    }
}
