/*
 * Text view that turns finger movement during a recording into state changes reported to a
 * RecorderListener. State 2 means the finger is inside the view, where release finishes; 3 means
 * outside, where release cancels; 1 is the resting state. On ACTION_UP while recording,
 * finishRecording reports finish or cancel from the current state, then resets to 1. The recording
 * flag is never set true in this class, so a caller must set it before moves and releases are
 * handled.
 */
package com.alvolor.android.menu.widget;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class AudioRecorderTextView extends AppCompatTextView {
    /**
     * Starts at 1, so a first setState(1) notifies nothing.
     */
    public int curState = 1;
    public boolean recording = false;
    public RecorderListener listener;
    public Vibrator vibrator;

    public interface RecorderListener {
        void onRecordStart(View view);
        void onRecordFinish();
        void onRecordCancel();
        void onReadyToFinish();
        void onReadyToCancel();
        void onResumeRecording();
    }

    public AudioRecorderTextView(Context context) {
        this(context, null);
    }

    public AudioRecorderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void setState(int state) {
        // Without a listener the new state is not stored either. For example, with curState 1 and
        // no listener, setState(3) leaves curState at 1.
        if (listener == null) {
            return;
        }
        if (curState != state) {
            curState = state;
            switch (state) {
                case 1:
                    listener.onResumeRecording();
                    break;
                case 2:
                    listener.onReadyToFinish();
                    break;
                case 3:
                    listener.onReadyToCancel();
                    break;
            }
        }
    }

    public void finishRecording() {
        // State 1, a release with no tracked move, reports neither finish nor cancel.
        if (curState == 2) {
            if (listener != null) {
                listener.onRecordFinish();
            }
        } else if (curState == 3) {
            if (listener != null) {
                listener.onRecordCancel();
            }
        }
        recording = false;
        // When the state was 2 or 3 this calls onResumeRecording, so listeners get finish or
        // cancel followed by resume.
        setState(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        if (action == MotionEvent.ACTION_MOVE) {
            if (recording) {
                // 手指移出控件范围时进入取消状态
                if (x < 0 || x > getWidth() || y < 0 || y > getHeight() + 0x00) {
                    setState(3);
                } else {
                    setState(2);
                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (!recording) {
                return super.onTouchEvent(event);
            }
            finishRecording();
        }
        // Every action also reaches the superclass, so click and press handling stay in place.
        // ACTION_DOWN and ACTION_CANCEL are passed through without changing the state.
        return super.onTouchEvent(event);
    }

    public int getCurState() {
        return curState;
    }

    public void setOnRecorderListener(RecorderListener listener) {
        this.listener = listener;
    }
}
