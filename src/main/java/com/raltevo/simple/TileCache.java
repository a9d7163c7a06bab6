package com.raltevo.simple;

/**
 * Stores and retrieves Grid tiles by x and y coordinates, and can be emptied.
 */
public interface TileCache {
    Grid getTile(int x, int y);

    void putTile(int x, int y, Grid tile);

    void clear();
}
