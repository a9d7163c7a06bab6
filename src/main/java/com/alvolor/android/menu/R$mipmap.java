/*
 * Names three launcher icon resource IDs as fixed int constants; the private constructor blocks
 * instances.
 */
package com.alvolor.android.menu;

public final class R$mipmap {
  public static final int ic_launcher = 2131492864;
  
  public static final int ic_launcher_foreground = 2131492865;
  
  public static final int ic_launcher_round = 2131492866;
  
  private R$mipmap() {}
}
