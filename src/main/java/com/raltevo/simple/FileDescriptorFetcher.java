/*
 * Uri data fetcher that opens a content Uri read-only through the ContentResolver and yields the
 * ParcelFileDescriptor behind the returned asset descriptor. It reports ParcelFileDescriptor as
 * its data class and closes that descriptor when the data is released.
 */
package com.raltevo.simple;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorFetcher extends UriDataFetcher {
    public FileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Object openResource(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (descriptor != null) {
            return descriptor.getParcelFileDescriptor();
        }
        // Turns a null asset descriptor into a FileNotFoundException, the checked exception this
        // method already declares, so callers see a failed open instead of a null result.
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }

    @Override
    @NonNull
    public final Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final void close(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }
}
