/*
 * Callback that receives a list iterator over AnimationContent items.
 */
package com.raltevo.simple;

import java.util.ListIterator;

public interface ListIteratorVisitor {
    void visit(ListIterator<AnimationContent> listIterator);
}
