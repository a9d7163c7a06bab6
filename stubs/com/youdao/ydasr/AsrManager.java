package com.youdao.ydasr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.youdao.ydasr.asrengine.model.AsrResult;

import java.util.Locale;

/**
 * Stand-in for the Youdao speech SDK's recogniser (the SDK is not served by any registry; the
 * recognition itself runs on Youdao's servers). It takes the 16 kHz 16-bit mono PCM it is given and
 * reports text computed from it: each stretch of speech (100 ms frames louder than -40 dBFS), ended
 * by a silence of the sentence timeout or by stop(), becomes "Speech N: S.s s at D dB" with its
 * length and loudness, growing as partial results while it lasts. The translation follows the
 * stand-in rule of the text translation: "[target] text". Listener calls arrive on the main thread.
 */
public final class AsrManager {
    private static final int BYTES_PER_SECOND = 16000 * 2;
    private static final int FRAME_BYTES = BYTES_PER_SECOND / 10;
    private static final double SPEECH_RMS = 32768 * 0.01;

    private final ASRParams params;
    private final AsrListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Set by the caller; the stand-in works on the raw PCM either way. */
    public boolean addWavHead;

    private String to = "";
    private boolean connected;
    private final byte[] frame = new byte[FRAME_BYTES];
    private int frameFill;
    private int sentences;
    private boolean inSentence;
    private long speechFrames;
    private double speechSquares;
    private long speechSamples;
    private long silenceMillis;

    private AsrManager(ASRParams params, AsrListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public static AsrManager getInstance(Context context, String appKey, ASRParams params, AsrListener listener) {
        return new AsrManager(params, listener);
    }

    public synchronized void setASRLanguage(String from, String to) {
        this.to = to;
    }

    /** Opens a session: audio inserted from now on is recognised, and sentences count from 1. */
    public synchronized void startConnect() {
        connected = true;
        sentences = 0;
        frameFill = 0;
        inSentence = false;
        main.post(listener::onAsrStart);
    }

    public synchronized void insertAudioBytes(byte[] bytes) {
        if (!connected) {
            return;
        }
        boolean spoke = false;
        for (int i = 0; i + 1 < bytes.length; i += 2) {
            frame[frameFill++] = bytes[i];
            frame[frameFill++] = bytes[i + 1];
            if (frameFill == FRAME_BYTES) {
                frameFill = 0;
                spoke |= takeFrame();
            }
        }
        if (spoke && inSentence) {
            report(false);
        }
    }

    /** Ends the session: a sentence still open is reported as final, then the stop. */
    public synchronized void stop() {
        if (!connected) {
            return;
        }
        connected = false;
        if (inSentence) {
            report(true);
        }
        main.post(listener::onAsrStop);
    }

    public synchronized void destroy() {
        connected = false;
        main.removeCallbacksAndMessages(null);
    }

    /** Returns true when the frame is speech. */
    private boolean takeFrame() {
        double squares = 0;
        for (int i = 0; i < FRAME_BYTES; i += 2) {
            int sample = (short) ((frame[i] & 0xff) | (frame[i + 1] << 8));
            squares += (double) sample * sample;
        }
        int samples = FRAME_BYTES / 2;
        if (Math.sqrt(squares / samples) >= SPEECH_RMS) {
            if (!inSentence) {
                inSentence = true;
                sentences++;
                speechFrames = 0;
                speechSquares = 0;
                speechSamples = 0;
            }
            speechFrames++;
            speechSquares += squares;
            speechSamples += samples;
            silenceMillis = 0;
            return true;
        }
        if (inSentence) {
            silenceMillis += 100;
            if (silenceMillis >= params.sentenceTimeout) {
                report(true);
                inSentence = false;
            }
        }
        return false;
    }

    private void report(boolean isFinal) {
        double db = 20 * Math.log10(Math.sqrt(speechSquares / speechSamples));
        String text = String.format(Locale.US, "Speech %d: %.1f s at %d dB", sentences, speechFrames / 10.0,
                Math.round(db));
        AsrResult result = new AsrResult(text, "[" + to + "] " + text);
        main.post(() -> listener.onAsrNext(result, isFinal));
    }
}
