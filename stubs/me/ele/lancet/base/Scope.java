/*
 * Stand-in for the Lancet AOP tool's annotations (me.ele.lancet, not served by any registry): the
 * values and annotations that the woven glue in androidx/core/graphics/drawable names. They are
 * marks only; no weaving happens in this build.
 */
package me.ele.lancet.base;

/** Which classes a hook's target covers; SELF is the named class itself. */
public enum Scope {
    SELF
}
