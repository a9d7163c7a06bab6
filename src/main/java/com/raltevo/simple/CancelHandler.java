/*
 * Abstract base that is also a Function1 from Throwable to Unit, with subclasses supplying
 * onCancel.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CancelHandler extends kotlinx.coroutines.internal.a implements Function1<Throwable, Unit> {
    public abstract void onCancel(Throwable th);
}
