/*
 * Draws four animated wave lines on a SurfaceView-based view, with their height following a
 * volume. Each drawWithElapsed call builds the x grid from the canvas size when needed
 * (initLayout), eases currentVolume toward targetVolume by volumeStep, then rebuilds one Path per
 * waveFactors entry and strokes each one with a gradient. drawFrame paints or clears the
 * background. setVolume only sets the target, and resume drops the grid so the next frame measures
 * the canvas again.
 */
package com.alvolor.android.menu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.alvolor.android.menu.R;

import java.util.ArrayList;

/**
 * 声音振幅触发波线显示，属于自定义View一种
 */
public class WaveLineView extends RenderView {
    ///振幅，最大100，通过setVolume设置
    public int targetVolume = 30;
    //保存最新的振幅值，后期平滑动画使用
    public float currentVolume = 0;
    //背景颜色
    public int backgroundColor = Color.WHITE;
    //默认显示线条颜色
    public int lineColor;

    //曲线X轴上线条点的数量
    public int pointCount;

    //是否透明背景，根据backgroundColor获取
    public boolean transparentBackground;
    //波线移动速度，控制左右快慢，值越大,移动速度越慢，通过setMoveSpeed设置
    public float moveSpeed;
    //灵敏度，值越大，振幅跟随音量变化越快，通过setSensibility设置
    public int sensibility;

    /**
     * Stroke width of the first line. The middle lines use subStrokeWidth and the last line uses
     * subStrokeWidth + 3.
     */
    public int mainStrokeWidth;
    public int subStrokeWidth;

    /**
     * Per-line amplitude multipliers, indexed by path index, so the array length must match
     * wavePaths. A negative factor mirrors that line about centerY: -0.8 draws the second line
     * upside down at 80% height.
     */
    public final float[] waveFactors;

    //曲线点坐标数组
    public float[] xPositions;
    //曲线点归一化横坐标
    public float[] normalizedX;

    //控件宽度
    public int width;
    //控件高度
    public int height;
    //控件垂直中心点
    public int centerY;
    //曲线能显示到的最大高度
    public float maxAmplitude;
    //平滑过渡到目标振幅的每一步的大小
    public float volumeStep;

    //画笔
    public final Paint paint = new Paint();

    /**
     * Caches the envelope 4 / (x^4 + 4), keyed by stretchedX * 1000 cast to int, so inputs within
     * one thousandth share an entry. It only grows.
     */
    public final SparseArray<Double> sineCache;

    /**
     * One reusable Path per line, rewound at the start of every frame by resetPaths.
     */
    public final ArrayList<Path> wavePaths;

    public WaveLineView(Context context) {
        this(context, null);
    }


    public WaveLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read by index into R.styleable.WaveLineView. The defaults are a white
     * background, 100 points, stroke widths 5 and 3, moveSpeed 330 and sensibility 5.
     */
    public WaveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setDither(true);
        paint.setAntiAlias(true);
        wavePaths = new ArrayList<>();
        for (int i = 0; i < 4; i++) wavePaths.add(new Path());
        waveFactors = new float[]{1.0F, -0.8F, 0.5F, -0.1F};
        sineCache = new SparseArray<>();
        transparentBackground = false;

        //获取布局属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WaveLineView);
        //背景颜色，默认白色
        backgroundColor = typedArray.getColor(0, Color.WHITE);
        //点数量
        pointCount = typedArray.getInt(4, 100);
        //线条颜色
        lineColor = typedArray.getColor(2, Color.parseColor("#00ADCC"));
        //主线条宽度
        mainStrokeWidth = (int) typedArray.getDimension(6, 5);
        //配线条宽度
        subStrokeWidth = (int) typedArray.getDimension(1, 3);
        //线条移动速度
        moveSpeed = typedArray.getFloat(3, 330f);
        //波峰灵敏度
        sensibility = typedArray.getInt(5, 5);
        //根据颜色是否背景透明则获取判断transparentBackground
        transparentBackground = (backgroundColor == Color.TRANSPARENT);

        typedArray.recycle();
        //强制约束
        if (targetVolume > 100) {
            targetVolume = 100;
        }
        // Keeps sensibility within 1 to 10, so volumeStep later ranges from 0.35 to 3.5.
        if (sensibility > 10) {
            sensibility = 10;
        }
        if (sensibility < 1) {
            sensibility = 1;
        }
        //将SurfaceView置于窗口最上层
        setZOrderOnTop(true);

        if (getHolder() != null) {
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
    }

    @Override
    public final void drawWithElapsed(Canvas canvas, long elapsed) {
        // The phase repeats each time phaseOffset grows by 2, that is every 2 * moveSpeed units of
        // elapsed (660 for moveSpeed 330). A moveSpeed of 0 makes the phase non-finite.
        float phaseOffset = elapsed / moveSpeed;

        if (isNotInitialized()) {
            initLayout(canvas);
        }
        // Runs after the layout check so that every path starts at the current centerY.
        resetPaths();

        // Moves one volumeStep per frame and snaps once within a step. With step 1.75 and target
        // 30, 0 climbs to 29.75 and then becomes 30. Falling to target 0, 5 goes 3.25, 3.5, 1.75,
        // 0, because a value under 2 * volumeStep is first raised to it.
        if (currentVolume < targetVolume - volumeStep) {
            currentVolume += volumeStep;
        } else if (currentVolume > targetVolume + volumeStep) {
            if (currentVolume < volumeStep * 2) {
                currentVolume = volumeStep * 2;
            } else {
                currentVolume -= volumeStep;
            }
        } else {
            currentVolume = targetVolume;
        }

        // The inclusive bound gives pointCount + 1 points, so the last point sits at x = width.
        for (int pointIndex = 0; pointIndex <= pointCount; pointIndex++) {
            if (isNotInitialized()) {
                initLayout(canvas);
                // If the canvas still has zero size, nothing is stroked this frame.
                if (isNotInitialized()) {
                    return;
                }
            }

            float x = xPositions[pointIndex];

            for (int waveIndex = 0; waveIndex < wavePaths.size(); waveIndex++) {
                double maxAmplitude = this.maxAmplitude;
                // Line i widens the -1.6..1.6 range by 1 + 0.8i, so the fourth line spans about
                // -5.44..5.44. It fits more waves and is narrowed more by the envelope.
                float stretchedX = (waveIndex * 0.8f + 1.0f) * normalizedX[pointIndex];
                double sinVal = Math.sin(((Math.PI * stretchedX) - ((Math.PI * (phaseOffset % 2.0f)))));

                double positionScaling;
                // Truncation toward zero: 1.2345 gives key 1234 and -1.2345 gives -1234.
                int cacheKey = (int) (stretchedX * 1000);
                if (sineCache.indexOfKey(cacheKey) >= 0) {
                    positionScaling = sineCache.get(cacheKey);
                } else {
                    //响应曲线 4 / (x^4 + 4)，按key缓存结果
                    positionScaling = 4 / (Math.pow(stretchedX, 4) + 4);
                    sineCache.put(cacheKey, positionScaling);
                }

                // The envelope tapers the edges. At stretchedX = 0 the factor is 1; at stretchedX = 1.6
                // it is 4 / (6.55 + 4), about 0.38.
                double result = sinVal * positionScaling;
                // For height 300, maxAmplitude is 100, so at volume 30 the first line peaks at
                // most 30 pixels from centerY. Positive values lie below the centre because canvas
                // y grows downward.
                float y = (float) (maxAmplitude * result);
                y = (y * waveFactors[waveIndex]);
                y = y * currentVolume * 0.01f;
                float scaledY = centerY + y;

                Path path = wavePaths.get(waveIndex);
                path.lineTo(x, scaledY);
            }
        }

        for (int i = 0; i < wavePaths.size(); i++) {
            Path path = wavePaths.get(i);
            path.moveTo(width, centerY);
        }
        //渐变颜色
        for (int i = 0; i < wavePaths.size(); i++) {
            // The first line is opaque with a three-stop diagonal gradient. The middle lines use
            // alpha 100, and the last uses alpha 50 and a wider stroke. Width and alpha are set
            // for every line because a single Paint is shared.
            if (i == 0) {
                paint.setStrokeWidth(mainStrokeWidth);
                int[] colors = {0xFF0D00FF, 0xFF00FFE8, 0xFF0D00FF};
                paint.setShader(new LinearGradient(0, 0, width, height, colors, null, Shader.TileMode.CLAMP));
                paint.setAlpha((int)255F);

            } else if (i < wavePaths.size() - 1) {
                paint.setShader(new LinearGradient(0, 0, width, height, 0x660D00FF, 0x6600FFE8, Shader.TileMode.CLAMP));

                paint.setStrokeWidth(subStrokeWidth);
                paint.setAlpha((int)100F);
            } else {
                paint.setShader(new LinearGradient(0, 0, width, height, 0xB00D00FF, 0xB000FFE8, Shader.TileMode.CLAMP));
                paint.setStrokeWidth(subStrokeWidth + 3 );
                paint.setAlpha((int)50F);
            }

            Path path = wavePaths.get(i);
            canvas.drawPath(path, paint);
        }
    }


    @Override
    public final void resume() {
        // Clearing xPositions makes isNotInitialized true, so the next frame reads the canvas size
        // again.
        xPositions = null;
        super.resume();
    }

    @Override
    public final void drawFrame(Canvas canvas) {
        // CLEAR mode erases the surface to fully transparent instead of filling it with a colour.
        if (transparentBackground) {
            canvas.drawColor(backgroundColor, PorterDuff.Mode.CLEAR);
        } else {
            canvas.drawColor(backgroundColor);
        }
    }

    public final void initLayout(Canvas canvas) {
        width = canvas.getWidth();
        height = canvas.getHeight();

        // Returns with xPositions unchanged, so a zero-size first canvas leaves the view
        // uninitialized and layout is retried on the next frame.
        if (width == 0 || height == 0 || pointCount == 0) {
            return;
        }

        centerY = height >> 1;//右移一位代表除2

        maxAmplitude = height / 3.0f;
        // With sensibility 5 the step is 1.75 volume units per frame.
        volumeStep = sensibility * 0.35f;

        xPositions = new float[pointCount + 1];
        normalizedX = new float[pointCount + 1];
        float w = (float) width / pointCount;
        for (int i = 0; i <= pointCount; i++) {
            xPositions[i] = w * i;
            // Maps x onto -1.6..1.6. For width 1000 with 100 points, x 0 gives -1.6, 500 gives 0
            // and 1000 gives 1.6.
            normalizedX[i] = (xPositions[i] / width * 3.2f) - 1.6f;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(mainStrokeWidth);
    }


    public final boolean isNotInitialized() {
        return (xPositions == null || normalizedX == null || waveFactors == null);
    }

    public final void resetPaths() {
        for (int i = 0; i < wavePaths.size(); i++) {
            wavePaths.get(i).rewind();
            wavePaths.get(i).moveTo(0, centerY);
        }
    }

    /**
     * 设置背景色
     *
     * @param backgroundColor 色值
     */
    public void setBackGroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        transparentBackground = (backgroundColor == Color.TRANSPARENT);
    }

    /**
     * 线条颜色
     *
     * @param lineColor 色值
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    /**
     * 线条移动速度
     *
     * @param moveSpeed 移动速度
     */
    public void setMoveSpeed(float moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    /**
     * 波峰灵敏度
     *
     * @param sensibility 正弦波灵敏度
     */
    public void setSensibility(int sensibility) {
        // Only stores and clamps the value. volumeStep keeps its old value until initLayout runs
        // again.
        this.sensibility = sensibility;
        //强制约束
        if (this.sensibility > 10 ) {
            this.sensibility = 10;
        }
        if (this.sensibility < 1) {
            this.sensibility = 1;
        }
    }

    /**
     * 设置振幅，最大100
     *
     * @param volume 当前音量值
     */
    public void setVolume(int volume) {
        // 至少要达到volumeStep的高度
        if (Math.abs(targetVolume - volume) > volumeStep) {
            targetVolume = volume;
            if (targetVolume > 100) {
                targetVolume = 100;
            }
        }
    }
}
