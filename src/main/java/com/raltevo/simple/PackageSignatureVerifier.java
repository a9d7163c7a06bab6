/*
 * Checks whether an installed package is signed by a known certificate, and keeps a lazily created
 * singleton. init sets up CertificateStore and creates the instance under the class lock, so only
 * the first of several calls, concurrent or not, does any work. The signature checks are static
 * and compare the package's single signing certificate with the candidates through their equals.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import androidx.annotation.NonNull;

import javax.annotation.Nullable;

public final class PackageSignatureVerifier {

    @Nullable
    public static PackageSignatureVerifier instance;

    @NonNull
    public static void init(@NonNull Context context) {
        Preconditions2.checkNotNull(context);
        synchronized (PackageSignatureVerifier.class) {
            if (instance == null) {
                CertificateStore.init(context);
                instance = new PackageSignatureVerifier(context);
            }
        }
    }

    public static final boolean isSignedWithTrustedCertificate(@NonNull PackageInfo packageInfo) {
        // False when packageInfo or its signatures array is null; otherwise true only when some
        // entry of LayerSetHolder.trusted matches.
        return packageInfo != null && packageInfo.signatures != null && findMatchingCertificate(packageInfo, LayerSetHolder.trusted) != null;
    }

    // Returns the candidate equal to the package's single signing certificate, or null.
    @Nullable
    public static final CertData findMatchingCertificate(PackageInfo packageInfo, CertData... candidates) {
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr == null) {
            return null;
        }
        // A package with several signing certificates, or with none, never matches.
        if (signatureArr.length != 1) {
            return null;
        }
        ByteCertData actual = new ByteCertData(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < candidates.length; i++) {
            if (candidates[i].equals(actual)) {
                return candidates[i];
            }
        }
        return null;
    }

    public PackageSignatureVerifier(@NonNull Context context) {
        context.getApplicationContext();
    }
}
