/*
 * Adapts Android Uris with an http or https scheme to a loader that takes WebUrl. Each Uri is
 * converted to its string, and width, height and data source are forwarded unchanged. The nested
 * factory gets that inner loader from the registry for WebUrl to InputStream.
 */
package com.raltevo.simple;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader<Data> implements SourceLoader {
    /**
     * Matching is exact and case-sensitive. A Uri with no scheme gives null, which the set does
     * not contain, so canHandle returns false.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{"http", "https"})));
    public final SourceLoader<WebUrl, Data> loader;

    public static final class HttpUriLoaderFactory implements SourceLoaderFactory<Uri, InputStream> {
        @Override
        @NonNull
        public final SourceLoader<Uri, InputStream> build(LoaderRegistry registry) {
            return new HttpUriLoader<>(registry.build(WebUrl.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }

    public HttpUriLoader(SourceLoader<WebUrl, Data> loader) {
        this.loader = loader;
    }

    @Override
    public final SourceLoader.LoadResult load(@NonNull Object obj, int width, int height, @NonNull DataSource dataSource) {
        Uri uri = (Uri) obj;
        return this.loader.load(new WebUrl(uri.toString()), width, height, dataSource);
    }

    @Override
    public final boolean canHandle(@NonNull Object obj) {
        Uri uri = (Uri) obj;
        return SCHEMES.contains(uri.getScheme());
    }
}
