/*
 * Lets callers get an Activity, which may be absent, and start another activity for a result under
 * a request code.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ActivityHost {

  @Nullable
  Activity getActivity();

  void startActivityForResult(@NonNull Intent intent, int requestCode);
}
