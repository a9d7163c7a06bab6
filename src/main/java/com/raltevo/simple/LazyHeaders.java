/*
 * Holds HTTP headers as a list of header factories for each name, and turns them into a
 * name-to-value map when first asked. getHeaders builds the map once, using a double-checked lock
 * on a volatile cache, and then returns the same read-only map. The values for one name are joined
 * with commas, and a name whose joined text is empty is left out. The nested DefaultHeaders
 * supplies a User-Agent taken from the http.agent system property. That value is wrapped in a
 * StringHeaderFactory, which returns a fixed string.
 */
package com.raltevo.simple;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements HeaderSource {
    public final Map<String, List<HeaderFactory>> headers;
    /**
     * Null until the first getHeaders call. Because it is volatile, a thread that sees it non-null
     * also sees the fully built map.
     */
    public volatile Map<String, String> cachedHeaders;

    public LazyHeaders(Map<String, List<HeaderFactory>> headers) {
        // Only the outer map is wrapped read-only, as a view over the given map rather than a
        // copy.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public final Map<String, String> getHeaders() {
        if (this.cachedHeaders == null) {
            synchronized (this) {
                // This second check inside the lock stops two threads that both saw null from
                // building the map twice.
                if (this.cachedHeaders == null) {
                    this.cachedHeaders = Collections.unmodifiableMap(buildHeaders());
                }
            }
        }
        return this.cachedHeaders;
    }

    /**
     * Builds a fresh mutable map on each call. For example, factories that yield "a", "" and "b"
     * give "a,b" for that name.
     */
    public final HashMap buildHeaders() {
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, List<HeaderFactory>> entry : this.headers.entrySet()) {
            List<HeaderFactory> value = entry.getValue();
            StringBuilder sb = new StringBuilder();
            int size = value.size();
            for (int i = 0; i < size; i++) {
                String header = value.get(i).buildHeader();
                if (!TextUtils.isEmpty(header)) {
                    sb.append(header);
                    // A comma follows each non-empty value unless it sits at the list's last
                    // index.
                    if (i != value.size() - 1) {
                        sb.append(',');
                    }
                }
            }
            String sb2 = sb.toString();
            // A name with no non-empty values gets no entry at all.
            if (!TextUtils.isEmpty(sb2)) {
                hashMap.put(entry.getKey(), sb2);
            }
        }
        return hashMap;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashing look only at the factory map, never at the cached result.
        if (obj instanceof LazyHeaders) {
            return this.headers.equals(((LazyHeaders) obj).headers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.headers.hashCode();
    }

    @Override
    public final String toString() {
        return "LazyHeaders{headers=" + this.headers + '}';
    }

    /**
     * The default header set, held in one static map that every instance shares.
     */
    public static final class DefaultHeaders {
        public static final Map<String, List<HeaderFactory>> DEFAULT_HEADERS;
        public final Map<String, List<HeaderFactory>> headers;

        public DefaultHeaders() {
            this.headers = DEFAULT_HEADERS;
        }

        static {
            String property = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(property)) {
                int length = property.length();
                StringBuilder sb = new StringBuilder(property.length());
                // Control characters other than tab and non-ASCII characters are replaced with '?'.
                for (int i = 0; i < length; i++) {
                    char charAt = property.charAt(i);
                    // For example, a tab or 'A' is kept, while a newline or 'é' becomes '?'.
                    if ((charAt > 31 || charAt == '\t') && charAt < 127) {
                        sb.append(charAt);
                    } else {
                        sb.append('?');
                    }
                }
                property = sb.toString();
            }
            HashMap hashMap = new HashMap(2);
            // User-Agent is added only when the property is non-empty, so the default map can be
            // empty.
            if (!TextUtils.isEmpty(property)) {
                hashMap.put("User-Agent", Collections.singletonList(new StringHeaderFactory(property)));
            }
            DEFAULT_HEADERS = Collections.unmodifiableMap(hashMap);
        }
    }

    /**
     * A header factory that always returns the string it was built with. Equality and hashing use
     * that string.
     */
    public static final class StringHeaderFactory implements HeaderFactory {
        @NonNull
        public final String value;

        public StringHeaderFactory(@NonNull String str) {
            this.value = str;
        }

        @Override
        public final String buildHeader() {
            return this.value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof StringHeaderFactory) {
                return this.value.equals(((StringHeaderFactory) obj).value);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("StringHeaderFactory{value='");
            return TranslatorLogger.concat(sb, this.value, "'}");
        }
    }
}
