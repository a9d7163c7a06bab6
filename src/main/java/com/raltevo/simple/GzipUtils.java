/*
 * Gzips strings into bytes or into a byte-per-char string, and decides from connectivity and
 * stored upload times in the "rt" preferences whether enough time has passed to sync.
 */
package com.raltevo.simple;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

public final  class GzipUtils {
    public static final TimeZone GMT8 = TimeZone.getTimeZone("GMT+8");
    public static final Long THIRTY_MINUTES_MS = 1000L * 60 * 30;
    public static final Long EIGHT_HOURS_MS = 1000L * 60 * 60 * 8;

    /**
     * Encodes content as UTF-8 and gzips it in memory; closing the writer flushes and closes the
     * whole chain, so the buffer holds the complete gzip data before toByteArray.
     */
    public static byte[] gzipBytes(String content) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream, "UTF-8"));
        bufferedWriter.write(content);
        bufferedWriter.flush();
        bufferedWriter.close();
        gzipOutputStream.finish();
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Writes content as ISO-8859-1 and decodes the compressed bytes with ISO-8859-1 again, which
     * maps each byte to exactly one char, so the string carries the raw gzip bytes.
     */
    public static String gzipToString(String content) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(out);
        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream, "ISO-8859-1"));
        bufferedWriter.write(content);
        bufferedWriter.flush();

        bufferedWriter.close();
        gzipOutputStream.finish();

        return out.toString("ISO-8859-1");
    }

    /**
     * Returns false when offline; timestamps are only read here, and a missing key reads as 0, so
     * the first connected check finds a huge gap and returns true.
     */
    public static boolean shouldSync(Context context) {
        if (!NetworkChecker.INSTANCE.isConnected(context)) {
            return false;
        }

        if (NetworkChecker.INSTANCE.isWifi(context)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("rt", Context.MODE_PRIVATE);
            Long lastWifiUploadTime = sharedPreferences.getLong("mb", 0);
            // On Wi-Fi the "mb" time must be more than 8 hours old; 9 hours ago gives true, 7
            // hours gives false.
            if (System.currentTimeMillis() - lastWifiUploadTime > EIGHT_HOURS_MS) {
                return true;
            }
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences("rt", Context.MODE_PRIVATE);
            Long lastBulandUploadTime = sharedPreferences.getLong("wf", 0);
            // Off Wi-Fi the "wf" time must be over 30 minutes old.
            if (System.currentTimeMillis() - lastBulandUploadTime > THIRTY_MINUTES_MS) {
                return true;
            }
        }
        return false;
    }
}
