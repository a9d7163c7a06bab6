package com.youdao.audio.common;

/**
 * Stand-in for the Youdao audio SDK's recorded chunk (the SDK is not served by any registry): the
 * PCM bytes of one read from the microphone.
 */
public final class AudioChunkWrapper {
    private final byte[] bytes;

    public AudioChunkWrapper(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toBytes() {
        return bytes;
    }
}
