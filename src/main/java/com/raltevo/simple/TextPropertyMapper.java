/*
 * Registers single named attributes with a view inspector PropertyMapper and returns the property
 * id it hands back.
 */
package com.raltevo.simple;

import android.view.inspector.PropertyMapper;

public final class TextPropertyMapper {
    public static int mapImeOptions(PropertyMapper propertyMapper) {
        // Uses the platform imeOptions attribute id, while the other two methods take the id from
        // the caller.
        return propertyMapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTint", i);
    }

    public static int mapTitleMarginBottom(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("titleMarginBottom", i);
    }
}
