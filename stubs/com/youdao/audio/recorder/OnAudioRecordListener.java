package com.youdao.audio.recorder;

import com.youdao.audio.common.AudioChunkWrapper;

/**
 * Stand-in for the Youdao audio SDK's recorder listener (the SDK is not served by any registry).
 */
public interface OnAudioRecordListener {
    void onReady();

    void onStart();

    void onAudioFrameRecorded(AudioChunkWrapper audioChunk);

    void onSilence(long silenceMillis);

    void onStop();

    void onRelease();

    void onError(int errorCode);
}
