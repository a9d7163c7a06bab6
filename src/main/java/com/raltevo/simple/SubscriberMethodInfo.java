/*
 * Describes one subscriber method: the reflected Method, its event type, thread mode, priority and
 * sticky flag. Equality compares a lazily built signature string, while hashCode uses the Method's
 * own hash.
 */
package com.raltevo.simple;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethodInfo {
    public final Method method;
    // Cached signature string compared in equals
    public String methodString;
    public final Class<?> eventType;
    public final ThreadMode threadMode;
    public final int priority;
    public final boolean sticky;

    public SubscriberMethodInfo(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    public final synchronized void buildMethodString() {
        if (methodString == null) {
            // Built at most once, under this object's lock. For example, method onEvent declared
            // in a.B with event type a.C gives "a.B#onEvent(a.C". Thread mode, priority and sticky
            // play no part in it.
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            methodString = builder.toString();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof SubscriberMethodInfo) {
            // Both sides build their string before comparing. Each call locks only its own object,
            // so the two locks are never held at the same time.
            buildMethodString();
            SubscriberMethodInfo otherSubscriberMethod = (SubscriberMethodInfo) other;
            otherSubscriberMethod.buildMethodString();
            return methodString.equals(otherSubscriberMethod.methodString);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: Method.hashCode combines the declaring class name and the method
        // name, and both appear in the compared string.
        return method.hashCode();
    }
}
