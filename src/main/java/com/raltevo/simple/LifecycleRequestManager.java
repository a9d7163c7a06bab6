/*
 * Tracks started and destroyed flags and fans each lifecycle change out to the registered
 * listeners. A listener added at any time is told the current state at once, so every listener
 * receives onStart, onStop or onDestroy at least once. Listeners sit in a set backed by a
 * WeakHashMap, so a listener no longer strongly referenced elsewhere can drop out without
 * removeListener.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleRequestManager implements ListenerLifecycle {
  public boolean isStarted;
  public boolean isDestroyed;
  
  public final Set<LifecycleListener> lifecycleListeners = Collections.newSetFromMap(new WeakHashMap<>());
  
  @Override
  public final void addListener(@NonNull LifecycleListener lifecycleListener) {
    this.lifecycleListeners.add(lifecycleListener);
    // Destroyed wins over started: after onDestroy, a new listener gets only onDestroy, even while
    // isStarted is still true.
    if (this.isDestroyed) {
      lifecycleListener.onDestroy();
      return;
    } 
    if (this.isStarted) {
      lifecycleListener.onStart();
      return;
    } 
    lifecycleListener.onStop();
  }
  
  public final void onDestroy() {
    this.isDestroyed = true;
    // Iterates over what CollectionUtils.snapshot returns rather than the live set. isDestroyed is
    // set first, so a listener added from inside a callback is replayed onDestroy.
    for (LifecycleListener lifecycleListener : CollectionUtils.snapshot(this.lifecycleListeners))
      lifecycleListener.onDestroy(); 
  }
  
  public final void onStart() {
    this.isStarted = true;
    for (LifecycleListener lifecycleListener : CollectionUtils.snapshot(this.lifecycleListeners))
      lifecycleListener.onStart(); 
  }
  
  public final void onStop() {
    // Clears only isStarted; no method here ever resets isDestroyed.
    this.isStarted = false;
    for (LifecycleListener lifecycleListener : CollectionUtils.snapshot(this.lifecycleListeners))
      lifecycleListener.onStop(); 
  }
  
  @Override
  public final void removeListener(@NonNull LifecycleListener lifecycleListener) {
    this.lifecycleListeners.remove(lifecycleListener);
  }
}
