package com.raltevo.simple;

import android.view.inspector.PropertyMapper;

/**
 * Maps view properties for the view inspector by their attribute names.
 */
public final class ViewInspectorMappers {

    /**
     * Mapping for the {@code backgroundTintMode} property.
     */
    public static int mapBackgroundTintMode(PropertyMapper map, int id) {
        // The returned id is what the inspector later uses to read this property's value.
        return map.mapObject("backgroundTintMode", id);
    }

    /**
     * Mapping for the {@code navigationContentDescription} property.
     */
    public static int mapNavigationContentDescription(PropertyMapper map, int id) {
        // The name passed here must match the attribute name exactly.
        return map.mapObject("navigationContentDescription", id);
    }
}
