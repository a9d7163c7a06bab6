/*
 * Abstract SurfaceView that redraws its surface from a background thread about every 16 ms.
 * surfaceCreated builds a RenderThread that holds the view weakly. startRendering, reached through
 * window focus or resume, marks the thread running and starts it once. surfaceDestroyed stops it.
 * On each loop the thread locks the canvas under the class-wide lock, calls drawFrame, and, once
 * startOnFocus is set, also calls drawWithElapsed with the time since the thread began.
 */
package com.alvolor.android.menu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public abstract class RenderView extends SurfaceView implements SurfaceHolder.Callback {

	public abstract void drawFrame(Canvas canvas);

	public abstract void drawWithElapsed(Canvas canvas, long elapsedMillis);

	public boolean startOnFocus = false;
	@Nullable
	public RenderThread renderThread;
	/**
	 * Static, so one lock is shared by every RenderView and no two of them draw at the same time.
	 */
	public static final Object lock = new Object();

	public static final class RenderThread extends Thread {

		public boolean running = false;
		public boolean stopRequested = false;
		/**
		 * The weak reference lets the view be collected while the thread lives. Once it is
		 * cleared, getSurfaceHolder returns null and drawing stops.
		 */
		public final WeakReference<RenderView> viewRef;

		public RenderThread(final RenderView view) {
			super("RenderThread");
			this.viewRef = new WeakReference<>(view);
		}

		@Nullable
		public SurfaceHolder getSurfaceHolder() {
			if (getRenderView() != null) {
				return getRenderView().getHolder();
			}
			return null;
		}

		@Override
		public void run() {
            // Taken when the thread starts, so elapsed time also counts spans when running was
            // false.
            long startTime = System.currentTimeMillis();
            while (!this.stopRequested) {
                synchronized (lock) {
                    if (this.running) {
                        if (getSurfaceHolder() == null || getRenderView() == null) {
                            // Stays false until startRendering sets it again; meanwhile the loop
                            // keeps sleeping until stopRequested.
                            this.running = false;
                        } else {
                            Canvas canvas = getSurfaceHolder().lockCanvas();
                            // lockCanvas gives null while the surface is not ready, and that frame
                            // is skipped.
                            if (canvas != null) {
                                getRenderView().drawFrame(canvas);
                                if (getRenderView().startOnFocus) {
                                    getRenderView().drawWithElapsed(canvas, System.currentTimeMillis() - startTime);
                                }
                                getSurfaceHolder().unlockCanvasAndPost(canvas);
                            }
                        }
                    }
                }
                try {
                    // Sleeping outside the lock lets the UI thread change the flags between
                    // frames. The frame rate is at most about 60 per second, minus drawing time.
                    sleep(16);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
		}

		public RenderView getRenderView() {
			return this.viewRef.get();
		}
	}


	public void resume() {
		// Once set, every frame also gets drawWithElapsed, and later focus gains take this path.
		startOnFocus = true;
		startRendering();
	}

	public void startRendering() {
		if (renderThread != null && !renderThread.running) {
			// Set before start so the first loop iteration already draws. A thread that has ended
			// is no longer NEW and is not restarted; a fresh one comes from the next
			// surfaceCreated.
			renderThread.running = true;
			// 避免线程已经运行过导致抛出异常
			try {
				if (renderThread.getState() == Thread.State.NEW) {
					renderThread.start();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public RenderView(Context context) {
		this(context, null);
	}

	public RenderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RenderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		getHolder().addCallback(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Both branches call startRendering, so losing focus does not pause drawing.
		if (hasWindowFocus && startOnFocus) {
			resume();
		} else {
			startRendering();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Each new surface gets a fresh, idle thread. surfaceDestroyed has already told the
		// previous one to stop.
		this.renderThread = new RenderThread(this);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Holding the lock means the flags change only between frames, never while a canvas is
		// locked.
		synchronized (lock) {
			this.renderThread.running = false;
			this.renderThread.stopRequested = true;
		}
	}
}
