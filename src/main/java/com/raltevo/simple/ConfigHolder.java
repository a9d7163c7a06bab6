/*
 * Immutable holder for one ImageSource reference set at construction.
 */
package com.raltevo.simple;

public final class ConfigHolder {
    public final ImageSource config;

    public ConfigHolder(ImageSource imageSource) {
        this.config = imageSource;
    }
}
