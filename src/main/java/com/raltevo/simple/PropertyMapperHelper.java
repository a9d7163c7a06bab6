/*
 * Registers two named properties with a view inspector PropertyMapper and returns the ids it
 * assigns: showText as a boolean and contentInsetStart as an int.
 */
package com.raltevo.simple;

import android.view.inspector.PropertyMapper;

public final class PropertyMapperHelper {

  public static int mapShowText(PropertyMapper propertyMapper, int propertyId) {
    return propertyMapper.mapBoolean("showText", propertyId);
  }

  public static int mapContentInsetStart(PropertyMapper propertyMapper, int propertyId) {
    return propertyMapper.mapInt("contentInsetStart", propertyId);
  }
}
