package com.youdao.audio.recorder;

import android.media.AudioFormat;

/**
 * Stand-in for the Youdao audio SDK's recording settings (the SDK is not served by any registry):
 * the values handed to Android's AudioRecord, in the order the app passes them.
 */
public final class AudioRecordConfig {
    final int audioSource;
    final int channelConfig;
    final int sampleRate;
    final int audioFormat;
    final int bufferSize;

    public AudioRecordConfig(int audioSource, int channelConfig, int sampleRate, int audioFormat, int bufferSize) {
        this.audioSource = audioSource;
        this.channelConfig = channelConfig;
        this.sampleRate = sampleRate;
        this.audioFormat = audioFormat;
        this.bufferSize = bufferSize;
    }

    int channels() {
        return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    int bitsPerSample() {
        return audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    int bytesPerSecond() {
        return sampleRate * channels() * bitsPerSample() / 8;
    }
}
