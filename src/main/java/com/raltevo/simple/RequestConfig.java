/*
 * Mutable request settings. The boxed Integer and Boolean fields stay null until assigned.
 */
package com.raltevo.simple;

public final class RequestConfig {
    public Integer timeoutSeconds;
    public Integer retryCount;
    public String endpoint;
    public String apiKey;
    public String appId;
    public String appVersion;
    public SessionInfo session;
    public String locale;
    public Boolean debug;
    public Boolean verbose;
    public Boolean cacheEnabled;
}
