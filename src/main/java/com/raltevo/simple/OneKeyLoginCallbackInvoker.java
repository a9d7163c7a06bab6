/*
 * A no-argument function that passes "one_key_login" to i on the helper's current callback,
 * returning null.
 */
package com.raltevo.simple;

import com.jywell.phonelogin.PhoneLoginHelper;

import kotlin.jvm.functions.Function0;

public final class OneKeyLoginCallbackInvoker implements Function0 {
    @Override
    public final Object invoke() {
        PhoneLoginHelper.INSTANCE.getPlCallback().i("one_key_login");
        return null;
    }
}
