/*
 * Defines a binder interface whose Stub turns an IBinder into an ObjectWrapper. asInterface first
 * asks the binder for a local implementation under the descriptor string and returns it directly
 * when one is found.
 */
package com.raltevo.simple;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

public interface ObjectWrapper extends IInterface {

    public abstract static class Stub extends BinderStub implements ObjectWrapper {

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @NonNull
        public static ObjectWrapper asInterface(@NonNull IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) iInterface;
            }
            // Otherwise the binder is remote or of another type, so it is wrapped in a
            // BinderWrapper.
            return new BinderWrapper(binder);
        }
    }
}
