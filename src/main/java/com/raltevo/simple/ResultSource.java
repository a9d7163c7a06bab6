package com.raltevo.simple;

/**
 * Abstract source that exposes a count, a title and an enabled flag.
 */
public abstract class ResultSource {
    public abstract int getCount();
    public abstract String getTitle();
    public abstract boolean isEnabled();
}
