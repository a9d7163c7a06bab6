/*
 * Toast that, before its first show, wraps the notification service used by Toast in a dynamic
 * proxy so calls to it pass through NotificationInvocationHandler, then shows normally.
 */
package com.raltevo.simple;

import android.app.Application;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class NotificationToast extends ToastBase {
    /**
     * Static, so the hook is tried at most once per process even when it fails.
     */
    public static boolean hooked;

    public NotificationToast(Application application) {
        super(application);
    }

    @Override
    public void show() {
        if (!hooked) {
            // Set before the attempt, so an exception is not retried on later shows.
            hooked = true;
            try {
                //替换Toast的Service对象--INotificationManager，对通知管理进行监听
                Method getServiceMethod = Toast.class.getDeclaredMethod("getService");
                getServiceMethod.setAccessible(true);
                // getService is static, hence the null receiver.
                Object iNotificationManager = getServiceMethod.invoke(null);
                boolean dynamicProxy = true;
                if (iNotificationManager != null) {
                    // If the service is already a proxy using NotificationInvocationHandler it is
                    // left alone, so it is never wrapped twice.
                    if (Proxy.isProxyClass(iNotificationManager.getClass())) {
                        //如果已经是动态代理，取它的handler对象比较
                        InvocationHandler invocationHandler = Proxy.getInvocationHandler(iNotificationManager);
                        if (invocationHandler instanceof NotificationInvocationHandler) {
                            dynamicProxy = false;
                        }
                    }

                    if (dynamicProxy) {
                        // The proxy implements the hidden android.app.INotificationManager
                        // interface and forwards to the original service object.
                        iNotificationManager = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(),
                                new Class[]{Class.forName("android.app.INotificationManager")},
                                new NotificationInvocationHandler(iNotificationManager));
                        Field sServiceField = Toast.class.getDeclaredField("sService");
                        sServiceField.setAccessible(true);
                        // Writing the static sService field makes later calls through Toast use
                        // the proxy.
                        sServiceField.set(null, iNotificationManager);
                    }
                }
            } catch (Exception e) {
                // Any reflection failure is only printed; show still goes ahead unhooked.
                e.printStackTrace();
            }
        }
        super.show();

    }
}
