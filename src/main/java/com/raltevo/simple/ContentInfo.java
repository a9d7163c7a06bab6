/*
 * An abstract content entry that has a tag, an enabled flag and a priority.
 */
package com.raltevo.simple;

public abstract class ContentInfo {
    public abstract String getTag();
    public abstract boolean isEnabled();
    public abstract int getPriority();
}
