/*
 * Reads the build channel from the app's manifest meta-data key app.build.channel and keeps it in
 * a static field. init must run before getChannel returns anything but the empty string.
 */
package com.alvolor.android.menu.util.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class ChannelUtils {
  /** The build channel, "" until init has read it from the manifest. */
  private static String channel = "";

  public static void init(@NonNull Context context) {
    channel = getBuildChannel(context);
  }

  public static String getChannel() {
    return channel;
  }

  public static String getBuildChannel(@NonNull Context context) {
    PackageManager pm = context.getPackageManager();
    String pkgName = context.getPackageName();
    String buildChannel = "";
    try {
      // GET_META_DATA is needed for metaData to be filled in on the returned ApplicationInfo.
      ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
      final Bundle meta_data = appInfo.metaData;
      // String.valueOf turns a missing key's null into the text "null", not the empty string.
      buildChannel = String.valueOf(meta_data.get("app.build.channel"));
    } catch (PackageManager.NameNotFoundException e) {
      // If the package lookup fails, the empty string from above is returned.
      e.printStackTrace();
    }
    return buildChannel;
  }
}
