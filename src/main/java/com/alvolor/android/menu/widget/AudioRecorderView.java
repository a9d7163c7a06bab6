/*
 * Lottie animation view exposing a state getter and a listener setter like AudioRecorderTextView.
 * Every touch event goes to LottieAnimationView's own handling, and the setter stores nothing.
 */
package com.alvolor.android.menu.widget;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.airbnb.lottie.LottieAnimationView;

public class AudioRecorderView extends LottieAnimationView {
    /**
     * Never changed in this class, so getCurState returns 1.
     */
    public int curState = 1;

    public interface RecorderListener {
    }

    public AudioRecorderView(Context context) {
        this(context, null);
    }

    public AudioRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        event.getX();
        event.getY();

        // Both branches return the superclass result, so touches behave as on a plain
        // LottieAnimationView.
        if (action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public int getCurState() {
        return curState;
    }

    public void setOnRecorderListener(RecorderListener listener) {

    }
}
