/*
 * Stand-in for the Lancet AOP tool's annotations (me.ele.lancet, not served by any registry): a
 * mark only; no weaving happens in this build.
 */
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The hooked method's name: calls to it are routed through the annotated method. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Proxy {
    String value();
}
