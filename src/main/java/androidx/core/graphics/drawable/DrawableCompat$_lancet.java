/*
 * Stands in for reflective Method.invoke calls, running the call and repeating it once if it
 * throws, so only a second failure reaches the caller.
 */
package androidx.core.graphics.drawable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

class DrawableCompat$_lancet {
    /**
     * Private so the holder is never instantiated; its only member is static.
     */
    private DrawableCompat$_lancet() {
    }

    @Proxy("invoke")
    @TargetClass(value = "java.lang.reflect.Method",scope = Scope.SELF)
    public static Object com_alvolor_android_menu_aop_AopHook_invoke(Method thisObj, Object obj, Object[] args)
            throws IllegalAccessException, InvocationTargetException {

        Object o = null;
        try {
            o = thisObj.invoke(obj, args);
        } catch (Exception e) {
            // Retry the call once if the first attempt fails.
            o = thisObj.invoke(obj, args);
        }
        // A void target method yields null here.
        return o;
    }
}
