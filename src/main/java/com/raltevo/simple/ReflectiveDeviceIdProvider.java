/*
 * Reports the OAID through the callback, using a class, an instance and a method stored earlier in
 * OaidHolder; the success flag reflects only whether the class and instance are present.
 */
package com.raltevo.simple;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 通过 OaidHolder 中保存的反射方法获取 OAID。
 */
public final class ReflectiveDeviceIdProvider implements RomHelper {
    @Override
    public final void getOaid(Context context, ActivityResultDispatcher callback) {
        int hasClass = 1;
        if (OaidHolder.oaidClass == null) hasClass = 0;
        else if (OaidHolder.oaidInstance == null) {
            hasClass = 0;
        }
        // Without the class or the instance it reports failure with no id; with them it reports
        // success even if the method is missing or the call throws, passing a null id.
        if (hasClass == 0) {
            callback.handleOaid(false, null);
            return;
        }
        String oaid = null;
        Object result = null;
        Method method = OaidHolder.getIdMethod;
        Object instance = OaidHolder.oaidInstance;
        if (instance != null && method != null) {
            try {
                result = method.invoke(instance, context);
            } catch (Exception e) {
                result = null;
            }
        }
        oaid = (String) result;
        callback.handleOaid(true, oaid);
    }
}
