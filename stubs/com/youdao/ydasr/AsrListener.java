package com.youdao.ydasr;

import com.youdao.ydasr.asrengine.model.AsrResult;
import com.youdao.ydasr.asrengine.model.AsrResultCode;

/**
 * Stand-in for the Youdao speech SDK's listener (the SDK is not served by any registry).
 */
public interface AsrListener {
    void onAsrStart();

    void onAsrNext(AsrResult asrResult, boolean isFinal);

    void onAsrReconnecting();

    void onAsrStop();

    void onAsrError(AsrResultCode asrResultCode);

    void onAsrVolumeChange(float volume);

    void onAsrSilentStart();

    void onAsrSilentEnd();

    void onAsrRestart();

    void onBluetoothAudioConnected();

    void onBluetoothAudioDisconnected();
}
