/*
 * Wraps single platform calls: three register named attributes with a PropertyMapper and return
 * the id it assigns, and one sets system window insets on a WindowInsets builder.
 */
package com.raltevo.simple;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class ViewPropertyMapper {
    public static int mapButtonTint(PropertyMapper propertyMapper, int i) {
        // buttonTint is mapped as an object value, iconifiedByDefault as a boolean and
        // titleMarginStart as an int.
        return propertyMapper.mapObject("buttonTint", i);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static int mapIconifiedByDefault(PropertyMapper propertyMapper, int iconifiedByDefaultId) {
        return propertyMapper.mapBoolean("iconifiedByDefault", iconifiedByDefaultId);
    }

    public static int mapTitleMarginStart(PropertyMapper propertyMapper, int titleMarginStartId) {
        return propertyMapper.mapInt("titleMarginStart", titleMarginStartId);
    }
}
