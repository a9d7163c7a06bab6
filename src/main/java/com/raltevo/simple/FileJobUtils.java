package com.raltevo.simple;

import android.app.job.JobInfo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FileJobUtils {
    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        // When required is true, the job waits until device storage is not low.
        builder.setRequiresStorageNotLow(required);
    }

    public static void deleteFileIfExists(Path path) throws IOException {
        // An absent path is not an error; the boolean result is dropped.
        Files.deleteIfExists(path);
    }
}
