/*
 * Static helpers that register the properties "autoSizeStepGranularity" (int) and "subtitle"
 * (object) with a view-inspector PropertyMapper and return the property id it assigns.
 */
package com.raltevo.simple;

import android.view.inspector.PropertyMapper;

public final class MapperHelper {

    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeStepGranularity", i);
    }

    public static int mapSubtitle(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("subtitle", i);
    }
}
