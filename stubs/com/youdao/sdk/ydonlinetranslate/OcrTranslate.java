package com.youdao.sdk.ydonlinetranslate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for the Youdao OCR-translate SDK (the SDK is not served by any registry; recognition
 * runs on Youdao's servers). It reads the picture it is given and cuts it into horizontal text
 * lines, as many as a quarter of its width goes into its height (1 to 8); each line's text tells
 * its place, the picture's size and the line's mean brightness, and is translated by the stand-in
 * rule of the text translation, "[target] text". The answer comes before lookup returns.
 */
public final class OcrTranslate {
    private final OcrTranslateParameters params;

    private OcrTranslate(OcrTranslateParameters params) {
        this.params = params;
    }

    public static OcrTranslate getInstance(OcrTranslateParameters params) {
        return new OcrTranslate(params);
    }

    public void lookup(String base64Image, String requestName, OcrTranslateListener listener) {
        byte[] bytes;
        try {
            bytes = Base64.decode(base64Image, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        String requestId = UUID.nameUUIDFromBytes(bytes).toString();
        Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (image == null || image.getWidth() == 0 || image.getHeight() == 0) {
            listener.onError(TranslateErrorCode.INVALID_IMAGE, requestId);
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int lines = Math.max(1, Math.min(8, Math.round(height * 4f / width)));
        List<OCRTranslateResult.Region> regions = new ArrayList<>();
        for (int i = 0; i < lines; i++) {
            String text = String.format(Locale.US, "Line %d of %d, %dx%d, brightness %d", i + 1, lines, width,
                    height, brightness(image, height * i / lines, height * (i + 1) / lines));
            regions.add(new OCRTranslateResult.Region(text, "[" + params.to.getCode() + "] " + text));
        }
        String rendered = params.serverRender ? render(image, regions) : null;
        listener.onResult(new OCRTranslateResult(regions, rendered), requestId, null);
    }

    /** Mean brightness (0-255) of the rows top..bottom, sampled on a grid of at most 32 x 8 points. */
    private static int brightness(Bitmap image, int top, int bottom) {
        int rows = Math.max(1, Math.min(8, bottom - top));
        int cols = Math.min(32, image.getWidth());
        long sum = 0;
        for (int r = 0; r < rows; r++) {
            int y = top + (bottom - top) * r / rows;
            for (int c = 0; c < cols; c++) {
                int color = image.getPixel(image.getWidth() * c / cols, y);
                sum += (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
            }
        }
        return (int) (sum / ((long) rows * cols));
    }

    /** The picture with each line's translation written over a light band where the line was. */
    private static String render(Bitmap image, List<OCRTranslateResult.Region> regions) {
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint band = new Paint();
        band.setColor(0xCCFFFFFF);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.BLACK);
        float lineHeight = (float) out.getHeight() / regions.size();
        text.setTextSize(Math.min(lineHeight * 0.5f, out.getWidth() / 20f));
        for (int i = 0; i < regions.size(); i++) {
            float top = lineHeight * i;
            canvas.drawRect(0, top + lineHeight * 0.2f, out.getWidth(), top + lineHeight * 0.8f, band);
            canvas.drawText(regions.get(i).getTranContent(), 8, top + lineHeight * 0.5f + text.getTextSize() / 3, text);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        out.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        return EncryptHelper.getBase64(jpeg.toByteArray());
    }
}
