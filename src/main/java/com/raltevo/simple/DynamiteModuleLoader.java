/*
 * Setup done entirely in the constructor. It checks the context, ensures the shared instance
 * exists and records the module key. It registers two callables with PlatformConstants. When the
 * key is in MODULES, it passes the mapped module name to DynamiteModule.a.
 */
package com.raltevo.simple;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class DynamiteModuleLoader {
    public static final ModuleMap MODULES;
    public final String moduleKey;

    static {
        // Lookups below use containsKey on the key and cast the mapped value to String.
        Object[] objArr = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        MODULES = new ModuleMap(objArr);
    }

    public DynamiteModuleLoader(Context context, ModuleRegistry registry, String str) {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        context.getPackageName();
        ContextChecks.checkContext(context);
        // Locking the class object lets only one thread create the shared instance when several
        // construct loaders at once.
        synchronized (SharedInstanceHolder.class) {
            if (SharedInstanceHolder.instance == null) {
                SharedInstanceHolder.instance = new SharedInstanceHolder();
            }
        }
        this.moduleKey = str;
        PlatformConstants platformConstants = PlatformConstants.getInstance();
        CallableTask callableTask = new CallableTask(this, 0);
        platformConstants.getClass();
        PlatformConstants.register(callableTask);
        PlatformConstants platformConstants2 = PlatformConstants.getInstance();
        // The method reference defers registry.load until the registered callable runs.
        Callable callable2 = registry::load;
        platformConstants2.getClass();
        PlatformConstants.register(callable2);
        ModuleMap moduleMap = MODULES;
        if (moduleMap.containsKey(str)) {
            DynamiteModule.a(context, (String) moduleMap.get(str));
        }
    }
}
