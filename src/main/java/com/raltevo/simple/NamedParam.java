/*
 * Documented annotation for method parameters, kept at runtime so reflection can read its single
 * string value.
 */
package com.raltevo.simple;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface NamedParam {
    String value();
}
