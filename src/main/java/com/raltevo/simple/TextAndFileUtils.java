/*
 * File and text helpers. The file walk reports an IOException to its caller unchecked instead of
 * declaring it.
 */
package com.raltevo.simple;

import android.widget.TextView;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class TextAndFileUtils {
    public static void applyAutoSizePresets(TextView textView, int[] iArr) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the preset sizes are in pixels.
        textView.setAutoSizeTextTypeUniformWithPresetSizes(iArr, 0);
    }

    public static void walkFileTree(Path path, Set set, FileVisitor fileVisitor) {
        try {
            // A maximum depth of 1 visits the start path and only its direct entries.
            Files.walkFileTree(path, set, 1, fileVisitor);
        } catch (IOException e) {
            throw TextAndFileUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
