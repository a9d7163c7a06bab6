/*
 * Action whose perform does nothing; marked as needing API level 26.
 */
package com.raltevo.simple;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class NoOpCallback2 implements Action {
  @Override
  public void perform() {}
}
