/*
 * Names one XML resource ID as a fixed int constant; the class cannot be instantiated.
 */
package com.alvolor.android.menu;

public final class R$xml {
  public static final int network_security_config = 2131951616;
  
  private R$xml() {}
}
