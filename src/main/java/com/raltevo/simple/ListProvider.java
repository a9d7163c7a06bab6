/*
 * Abstract source of ListItem rows; subclasses must return a non-null list.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class ListProvider {

    @NonNull
    public abstract List<ListItem> getItems();
}
