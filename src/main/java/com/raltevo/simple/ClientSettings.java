/*
 * Bundles client settings: an optional account, the requested scopes, a package name and a session
 * tag. The constructor wraps the scopes in an unmodifiable view, sets the per-API options to an
 * empty map and uses the default session strategy. It then builds allRequestedScopes as a separate
 * unmodifiable copy of the requested scopes.
 */
package com.raltevo.simple;

import android.accounts.Account;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings {
  /**
   * This is the only non-final field, and the constructor leaves it null.
   */
  public Integer sessionId;

  @Nullable
  public final Account account;

  public final Set<Scope> requestedScopes;

  public final Map<ApiKey<?>, ApiOptions> optionalApiSettings;

  public final String clientPackageName;

  public final String sessionTag;

  public final ClientSession sessionStrategy;

  public final Set<Scope> allRequestedScopes;

  public ClientSettings(@Nullable Account account,
                        @NonNull ArraySet scopes,
                        @NonNull String clientPackageName,
                        @NonNull String sessionTag) {
    // A null scopes argument becomes an empty set. Otherwise the caller's set is wrapped, not
    // copied, so later changes to it show through.
    requestedScopes = (scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes));
    optionalApiSettings = Collections.emptyMap();
    this.clientPackageName = clientPackageName;
    this.sessionTag = sessionTag;
    this.sessionStrategy = ClientSession.DEFAULT;
    this.account = account;
    // A new HashSet is made here, so allRequestedScopes is detached from the caller's set.
    Set<Scope> scopeSet = new HashSet<>(requestedScopes);
    for (ApiOptions apiOptions : optionalApiSettings.values()) {
      scopeSet.addAll(null);
    }
    this.allRequestedScopes = Collections.unmodifiableSet(scopeSet);
  }

  /**
   * A public, unchecked holder for an account, scopes and names.
   */
  public static final class Builder {
    @Nullable
    public Account account;
    public ArraySet<Scope> scopes;
    public String packageName;
    public String className;
  }
}
