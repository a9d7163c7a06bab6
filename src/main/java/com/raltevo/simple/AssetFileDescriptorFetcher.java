/*
 * Opens a content URI as a read-only AssetFileDescriptor and closes it again, by filling in the
 * open, close and data-class hooks of UriDataFetcher. The resolver and URI given to the
 * constructor go straight to the superclass, which decides when openFile and close2 run.
 */
package com.raltevo.simple;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorFetcher extends UriDataFetcher {
    @Override
    public final void close2(Object data) throws IOException {
        ((AssetFileDescriptor) data).close();
    }

    @Override
    public final Object openFile(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        // Mode "r" requests read-only access.
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (descriptor != null) {
            return descriptor;
        }
        // The resolver can return null instead of throwing. That case is turned into a
        // FileNotFoundException naming the URI, so callers see one failure type.
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }

    public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    @NonNull
    public final Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
