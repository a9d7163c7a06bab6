/*
 * Singleton comparator over LanguageIdentifierFactory2 items that swaps the operands of
 * Integer.compare on their scores, so the scores 3 and 9 are ordered 9, 3.
 */
package com.raltevo.simple;

import java.util.Comparator;

public final class TaskComparator implements Comparator {
    public static final TaskComparator INSTANCE = new TaskComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        LanguageIdentifierFactory2 first = (LanguageIdentifierFactory2) obj;
        // Higher scores sort first.
        return Integer.compare(((LanguageIdentifierFactory2) obj2).score(), first.score());
    }
}
