package com.raltevo.simple;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Lottie composition model: frames, layers, markers, assets and collected warnings.
 */
@SuppressWarnings({"unused", "FieldCanBeLocal"})
public final class AnimationComposition {
    public final ListenerRegistry performanceTracker = new ListenerRegistry();
    // Because this is a set, a repeated warning is logged each time but stored once.
    public final HashSet<String> warnings = new HashSet<>();
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public boolean performanceEnabled;
    public LongSparseArray<Layer> layerMap;
    public List<Layer> layers;

    public int warningCount = 0;
    public Map<String, List<Layer>> precompsByRefId;
    public Map<String, ImageAsset> images;
    /**
     * Map of font names to fonts
     */
    public Map<String, StringPair> fonts;
    public List<Marker> markers;
    public SparseArrayCompat<FontCharacter> characters;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void addWarning(String warn) {
        AnimationLogger.warning(warn);
        warnings.add(warn);
    }

    // Milliseconds, truncated to whole ms. For example, frames 0 to 90 at 30 fps give 3000.
    public final float getDuration() {
        return (long) ((endFrame - startFrame) / frameRate * 1000);
    }

    /**
     * Returns the marker with the given name, ignoring case and a trailing carriage return,
     * or null if there is none.
     */
    @Nullable
    public final Marker getMarker(String markerName) {
        // Linear scan where the first match wins. A marker named "Intro\r" matches "intro".
        int markerCount = markers.size();
        for (int i = 0; i < markerCount; i++) {
            Marker marker = markers.get(i);
            if (marker.name.equalsIgnoreCase(markerName) || marker.name.endsWith("\r") && marker.name.substring(0, marker.name.length() - 1).equalsIgnoreCase(markerName)) {
                return marker;
            }
        }
        // we didn't find a marker with the correct name
        return null;
    }

    /**
     * Returns the log strings of all layers.
     */
    @Override
    @NonNull
    public final String toString() {
        // Needs layers to be set. Each layer's log string is indented with one tab.
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (Layer layer : layers) {
            sb.append(layer.getLogString("\t"));
        }
        return sb.toString();
    }
}
