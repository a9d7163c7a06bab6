/*
 * Holds eleven values copied out of a RequestConfig once at construction; the extras field refers
 * to the same list object as the config.
 */
package com.raltevo.simple;

public final class ConfigSnapshot {

    public final String name;

    public final String title;

    public final String author;

    public final String url;

    public final BaseImmutableList extras;

    public final String source;

    public final Boolean enabled;

    public final Boolean visible;

    public final Boolean active;

    public final Integer count;

    public final Integer limit;

    /**
     * Field names differ from their sources: name takes endpoint, title takes locale, author takes
     * apiKey, url takes appId and source takes appVersion.
     */
    public ConfigSnapshot(RequestConfig e) {
        name = e.endpoint;
        title = e.locale;
        author = e.apiKey;
        url = e.appId;
        extras = e.session;
        source = e.appVersion;
        enabled = e.cacheEnabled;
        visible = e.verbose;
        active = e.debug;
        count = e.timeoutSeconds;
        limit = e.retryCount;
    }
}
