/*
 * Static wrappers over platform APIs that need API 29. They map the switchMinWidth int property
 * and the logo object property on a PropertyMapper and return the ids from the mapper. They also
 * set the long-lived flag on a ShortcutInfo.Builder.
 */
package com.raltevo.simple;

import android.content.pm.ShortcutInfo;
import android.view.inspector.PropertyMapper;

public final class PropertyMapperUtils {
    public static int mapSwitchMinWidth(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapInt("switchMinWidth", id);
    }

    public static void setLongLivedCompat(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static int mapLogo(PropertyMapper propertyMapper, int id) {
        return propertyMapper.mapObject("logo", id);
    }
}
