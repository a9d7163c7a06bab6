/*
 * Stand-in for the Lancet AOP tool's annotations (me.ele.lancet, not served by any registry): a
 * mark only; no weaving happens in this build.
 */
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import me.ele.lancet.base.Scope;

/** The class whose method a hook stands for, and how far down its subclasses the hook reaches. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface TargetClass {
    String value();

    Scope scope() default Scope.SELF;
}
