/*
 * Forwards each audio frame from a Youdao audio recorder into the ASR manager of the speech
 * recognizer it was built with. After each frame it tells the recognizer's callback, if one is
 * set, that listening is in progress. Every other recorder event (start, ready, release, silence,
 * stop, error) is accepted and ignored.
 */
package com.raltevo.simple;

import com.youdao.audio.common.AudioChunkWrapper;
import com.youdao.audio.recorder.OnAudioRecordListener;

public final class AudioRecordListenerAdapter implements OnAudioRecordListener {
    public final YoudaoSpeechRecognizer recorder;

    public AudioRecordListenerAdapter(YoudaoSpeechRecognizer youdaoSpeechRecognizer) {
        this.recorder = youdaoSpeechRecognizer;
    }

    @Override // com.youdao.audio.recorder.OnAudioRecordListener
    public final void onStart() {
    }

    @Override // com.youdao.audio.recorder.OnAudioRecordListener
    public final void onReady() {
    }

    @Override // com.youdao.audio.recorder.OnAudioRecordListener
    public final void onRelease() {
    }

    @Override // com.youdao.audio.recorder.OnAudioRecordListener
    public final void onAudioFrameRecorded(AudioChunkWrapper audioChunk) {
        // clone gives the manager its own copy of the byte array, separate from the array that
        // toBytes returned.
        this.recorder.asrManager.insertAudioBytes((byte[]) audioChunk.toBytes().clone());
        // The callback is read once into a local, so the null check and the call use the same
        // reference.
        SpeechRecognizeListener callback = this.recorder.callback;
        if (callback != null) {
            callback.onAsrListening();
        }
    }

    @Override // com.youdao.audio.recorder.OnAudioRecordListener
    public final void onSilence(long silenceMillis) {
    }

    @Override // com.youdao.audio.recorder.OnAudioRecordListener
    public final void onStop() {
    }

    @Override // com.youdao.audio.recorder.OnAudioRecordListener
    public final void onError(int errorCode) {
    }
}
