/*
 * Fills the union of sibling paths with an animated linear or radial gradient. The constructor
 * creates keyframe animations for gradient colors, opacity, start and end points, and blur when
 * the layer has a blur effect. It registers each animation with the layer and listens to it, so
 * any value change invalidates the drawable. draw rebuilds the path in transformed coordinates,
 * reuses or builds a shader from a cache keyed by animation progress, then applies color filter,
 * blur, drop shadow and alpha to the shared paint. setContents supplies the paths;
 * addValueCallback swaps in callback-driven values and clears the shader caches when gradient
 * colors are overridden.
 */
package com.raltevo.simple;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent implements Content, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    /**
     * Shaders keyed by getCacheKey, so frames whose progress rounds to the same step reuse one
     * LinearGradient instead of allocating a new one.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    /**
     * Radial counterpart of the linear cache, filled only when gradientType is not 1.
     */
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    /**
     * Reused by both draw and getBounds; each call resets it before adding the content paths
     * again.
     */
    public final Path path = new Path();
    public final CompatPaint paint = new CompatPaint(1);
    public final RectF boundsRect = new RectF();
    /**
     * PathProvider entries gathered by setContents; each is cast back to PathProvider when its
     * path is read.
     */
    public final ArrayList contents = new ArrayList();

    @NonNull
    public final String name;
    public final boolean hidden;
    public final BaseLayer layer;
    public final LottieDrawable lottieDrawable;
    /**
     * draw builds a linear gradient when this is 1 and a radial one for any other value.
     */
    public final int gradientType;
    public final IntegerKeyframeAnimation2 opacityAnimation;
    public final GradientColorEvaluator gradientColorAnimation;
    public final PointKeyframeAnimation endPointAnimation;
    public final PointKeyframeAnimation startPointAnimation;

    @Nullable
    public ValueCallbackAnimation colorFilterAnimation;

    @Nullable
    public ValueCallbackAnimation colorCallbackAnimation;
    /**
     * Multiplier in getCacheKey. For a composition shorter than 32 ms it is 0, so every progress
     * rounds to 0, the key is always 17 and a single shader per cache is reused.
     */
    public final int cacheSteps;
    /**
     * Radius of the last blur applied, so a new BlurMaskFilter is created only when the animated
     * radius changes.
     */
    public float blurRadius = 0.0f;

    /**
     * Present only when the layer has a blur effect or a BLUR_RADIUS callback was added.
     */
    @Nullable
    public BaseKeyframeAnimation<Float, Float> blurAnimation;

    /**
     * Created only when the layer has a drop-shadow effect; every drop-shadow callback is ignored
     * while this is null.
     */
    @Nullable
    public DropShadowAnimator dropShadowEffect;

    public GradientFillContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, GradientFillData gradientFillData) {
        this.layer = baseLayer;
        this.name = gradientFillData.name;
        this.hidden = gradientFillData.hidden;
        this.lottieDrawable = lottieDrawable;
        this.gradientType = gradientFillData.gradientType;
        this.path.setFillType(gradientFillData.fillType);
        // One cache step per 32 ms of the animation, truncated. A 100 ms animation gives 3 steps.
        this.cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32.0f);
        // Each animation gets this object as listener, so onValueChanged redraws on change. It is
        // also added to the layer, which advances its progress. The casts fix the concrete
        // animation types that getCacheKey and draw read.
        BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation = gradientFillData.gradientColor.createAnimation();
        this.gradientColorAnimation = (GradientColorEvaluator) createAnimation;
        createAnimation.addUpdateListener(this);
        baseLayer.addAnimation(createAnimation);
        BaseKeyframeAnimation<Integer, Integer> createAnimation2 = gradientFillData.opacity.createAnimation();
        this.opacityAnimation = (IntegerKeyframeAnimation2) createAnimation2;
        createAnimation2.addUpdateListener(this);
        baseLayer.addAnimation(createAnimation2);
        BaseKeyframeAnimation<PointF, PointF> createAnimation3 = gradientFillData.startPoint.createAnimation();
        this.startPointAnimation = (PointKeyframeAnimation) createAnimation3;
        createAnimation3.addUpdateListener(this);
        baseLayer.addAnimation(createAnimation3);
        BaseKeyframeAnimation<PointF, PointF> createAnimation4 = gradientFillData.endPoint.createAnimation();
        this.endPointAnimation = (PointKeyframeAnimation) createAnimation4;
        createAnimation4.addUpdateListener(this);
        baseLayer.addAnimation(createAnimation4);
        // The blur animation exists only when the layer carries a blur effect; otherwise it can
        // still be created later through addValueCallback.
        if (baseLayer.getBlurEffect() != null) {
            BaseKeyframeAnimation<Float, Float> createAnimation5 = baseLayer.getBlurEffect().blurRadius.createAnimation();
            this.blurAnimation = createAnimation5;
            createAnimation5.addUpdateListener(this);
            baseLayer.addAnimation(this.blurAnimation);
        }
        if (baseLayer.getDropShadowEffect() != null) {
            this.dropShadowEffect = new DropShadowAnimator(this, baseLayer, baseLayer.getDropShadowEffect());
        }
    }

    @Override
    public final void addValueCallback(@Nullable RangeTransformer rangeTransformer, Object obj) {
        if (obj == LottieProperty.OPACITY) {
            this.opacityAnimation.setValueCallback(rangeTransformer);
            return;
        }
        if (obj == LottieProperty.COLOR_FILTER) {
            ValueCallbackAnimation valueCallbackAnimation = this.colorFilterAnimation;
            BaseLayer localBaseLayer = this.layer;
            // The previous callback animation is removed from the layer first, so the layer stops
            // advancing a stale one; a null transformer leaves no filter animation.
            if (valueCallbackAnimation != null) {
                localBaseLayer.removeAnimation(valueCallbackAnimation);
            }
            if (rangeTransformer == null) {
                this.colorFilterAnimation = null;
                return;
            }
            ValueCallbackAnimation valueCallbackAnimation2 = new ValueCallbackAnimation(rangeTransformer, null);
            this.colorFilterAnimation = valueCallbackAnimation2;
            valueCallbackAnimation2.addUpdateListener(this);
            localBaseLayer.addAnimation(this.colorFilterAnimation);
            return;
        }
        if (obj == LottieProperty.GRADIENT_COLOR) {
            ValueCallbackAnimation valueCallbackAnimation3 = this.colorCallbackAnimation;
            BaseLayer baseLayer = this.layer;
            if (valueCallbackAnimation3 != null) {
                baseLayer.removeAnimation(valueCallbackAnimation3);
            }
            // Cached shaders still hold the old colors, so they are dropped before the color
            // callback changes.
            this.linearGradientCache.clear();
            this.radialGradientCache.clear();
            if (rangeTransformer == null) {
                this.colorCallbackAnimation = null;
                return;
            }
            ValueCallbackAnimation valueCallbackAnimation4 = new ValueCallbackAnimation(rangeTransformer, null);
            this.colorCallbackAnimation = valueCallbackAnimation4;
            valueCallbackAnimation4.addUpdateListener(this);
            baseLayer.addAnimation(this.colorCallbackAnimation);
            return;
        }
        if (obj == LottieProperty.BLUR_RADIUS) {
            // An existing blur animation just takes the callback; if none exists, a
            // callback-driven animation is created and registered like the others.
            BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation = this.blurAnimation;
            BaseLayer baseLayer2 = this.layer;
            if (baseKeyframeAnimation != null) {
                baseKeyframeAnimation.setValueCallback(rangeTransformer);
                return;
            }
            ValueCallbackAnimation valueCallbackAnimation5 = new ValueCallbackAnimation(rangeTransformer, null);
            this.blurAnimation = valueCallbackAnimation5;
            valueCallbackAnimation5.addUpdateListener(this);
            baseLayer2.addAnimation(this.blurAnimation);
            return;
        }
        DropShadowAnimator dropShadowAnimator = this.dropShadowEffect;
        if (obj == LottieProperty.DROP_SHADOW_COLOR && dropShadowAnimator != null) {
            dropShadowAnimator.color.setValueCallback(rangeTransformer);
            return;
        }
        if (obj == LottieProperty.DROP_SHADOW_OPACITY && dropShadowAnimator != null) {
            dropShadowAnimator.setOpacityCallback(rangeTransformer);
            return;
        }
        if (obj == LottieProperty.DROP_SHADOW_DIRECTION && dropShadowAnimator != null) {
            dropShadowAnimator.direction.setValueCallback(rangeTransformer);
            return;
        }
        if (obj == LottieProperty.DROP_SHADOW_DISTANCE && dropShadowAnimator != null) {
            dropShadowAnimator.distance.setValueCallback(rangeTransformer);
        } else {
            if (obj != LottieProperty.DROP_SHADOW_RADIUS || dropShadowAnimator == null) {
                return;
            }
            dropShadowAnimator.blurRadius.setValueCallback(rangeTransformer);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        Shader shader;
        // A hidden fill draws nothing and touches neither path nor paint.
        if (this.hidden) {
            return;
        }
        Path path = this.path;
        // The path is rebuilt on each draw from every PathProvider, each transformed by the
        // current matrix.
        path.reset();
        int i2 = 0;
        while (true) {
            ArrayList arrayList = this.contents;
            if (i2 >= arrayList.size()) {
                break;
            }
            path.addPath(((PathProvider) arrayList.get(i2)).getPath(), matrix);
            i2++;
        }
        path.computeBounds(this.boundsRect, false);
        int i3 = this.gradientType;
        BaseKeyframeAnimation baseKeyframeAnimation = this.gradientColorAnimation;
        BaseKeyframeAnimation baseKeyframeAnimation2 = this.endPointAnimation;
        BaseKeyframeAnimation baseKeyframeAnimation3 = this.startPointAnimation;
        // Both branches look up the shader by the same progress key and build one from the current
        // start point, end point and colors only on a cache miss.
        if (i3 == 1) {
            long j = getCacheKey();
            LongSparseArray<LinearGradient> linearGradientCache = this.linearGradientCache;
            LinearGradient linearGradient = (LinearGradient) linearGradientCache.get(j);
            if (linearGradient == null) {
                PointF pointF = (PointF) baseKeyframeAnimation3.getValue();
                PointF pointF2 = (PointF) baseKeyframeAnimation2.getValue();
                GradientColor gradientColor = (GradientColor) baseKeyframeAnimation.getValue();
                int[] iArrResolveColors = resolveColors(gradientColor.colors);
                // Positions are used only when their count matches the resolved colors; with null,
                // Android spaces the colors evenly. A color callback that returns a different
                // number of colors therefore drops the stored stops.
                float[] fArr = iArrResolveColors.length == gradientColor.positions.length ? gradientColor.positions : null;
                linearGradient = new LinearGradient(pointF.x, pointF.y, pointF2.x, pointF2.y, iArrResolveColors, fArr, Shader.TileMode.CLAMP);
                linearGradientCache.put(j, linearGradient);
            }
            shader = linearGradient;
        } else {
            long j2 = getCacheKey();
            LongSparseArray<RadialGradient> radialGradientCache = this.radialGradientCache;
            RadialGradient radialGradient = (RadialGradient) radialGradientCache.get(j2);
            if (radialGradient == null) {
                PointF pointF3 = (PointF) baseKeyframeAnimation3.getValue();
                PointF pointF4 = (PointF) baseKeyframeAnimation2.getValue();
                GradientColor gradientColor2 = (GradientColor) baseKeyframeAnimation.getValue();
                int[] iArrResolveColors2 = resolveColors(gradientColor2.colors);
                float[] fArr2 = iArrResolveColors2.length == gradientColor2.positions.length ? gradientColor2.positions : null;
                float f = pointF3.x;
                float f2 = pointF3.y;
                // The radius is the distance from start to end point; start (0,0) and end (3,4)
                // give 5. Equal points give 0, which is raised to 0.001 because RadialGradient
                // rejects a radius that is not positive.
                float fHypot = (float) Math.hypot(pointF4.x - f, pointF4.y - f2);
                if (fHypot <= 0.0f) {
                    fHypot = 0.001f;
                }
                RadialGradient radialGradient2 = new RadialGradient(f, f2, fHypot, iArrResolveColors2, fArr2, Shader.TileMode.CLAMP);
                radialGradientCache.put(j2, radialGradient2);
                radialGradient = radialGradient2;
            }
            shader = radialGradient;
        }
        // The gradient points are in untransformed coordinates while the path was transformed, so
        // the shader gets the same matrix. A cached shader is updated here on every draw.
        shader.setLocalMatrix(matrix);
        CompatPaint compatPaint = this.paint;
        compatPaint.setShader(shader);
        ValueCallbackAnimation valueCallbackAnimation = this.colorFilterAnimation;
        if (valueCallbackAnimation != null) {
            compatPaint.setColorFilter((ColorFilter) valueCallbackAnimation.getValue());
        }
        BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation4 = this.blurAnimation;
        // A radius of 0 removes the mask filter. Any other radius replaces the filter only when it
        // differs from the last one drawn, and the radius is then remembered.
        if (baseKeyframeAnimation4 != null) {
            float fFloatValue = baseKeyframeAnimation4.getValue().floatValue();
            if (fFloatValue == 0.0f) {
                compatPaint.setMaskFilter(null);
            } else if (fFloatValue != this.blurRadius) {
                compatPaint.setMaskFilter(new BlurMaskFilter(fFloatValue, BlurMaskFilter.Blur.NORMAL));
            }
            this.blurRadius = fFloatValue;
        }
        DropShadowAnimator dropShadowAnimator = this.dropShadowEffect;
        if (dropShadowAnimator != null) {
            dropShadowAnimator.applyShadow(compatPaint);
        }
        // Parent alpha scaled by the opacity percent: i=255 with opacity 50 gives (1.0*50/100)*255
        // = 127.5, truncated to 127, then clamped to 0..255.
        int iIntValue = (int) ((((i / 255.0f) * ((Integer) this.opacityAnimation.getValue()).intValue()) / 100.0f) * 255.0f);
        PointF pointF5 = KeyPathUtils.ZERO_POINT;
        compatPaint.setAlpha(Math.max(0, Math.min(255, iIntValue)));
        canvas.drawPath(path, compatPaint);
        TraceUtils.endSection();
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        Path path = this.path;
        path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            path.addPath(((PathProvider) this.contents.get(i)).getPath(), matrix);
        }
        path.computeBounds(rectF, false);
        // Bounds grow by 1 pixel on each side, e.g. (10,10,20,20) becomes (9,9,21,21).
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        KeyPathUtils.resolveKeyPath(keyPath, i, arrayList, keyPath2, this);
    }

    @Override
    public final void setContents(List<AnimationContent> list, List<AnimationContent> list2) {
        for (int i = 0; i < list2.size(); i++) {
            AnimationContent animationContent = list2.get(i);
            if (animationContent instanceof PathProvider) {
                this.contents.add((PathProvider) animationContent);
            }
        }
    }

    /**
     * Each of the start, end and color progresses is multiplied by cacheSteps and rounded. The key
     * starts at 17, or 527 times the start step, and is multiplied by 31 and each further non-zero
     * step. With cacheSteps 3, start 0.5, end 0 and color 1.0 the steps are 2, 0 and 3, giving
     * 527*2 = 1054 and then 1054*31*3 = 98022.
     */
    public final int getCacheKey() {
        float f = this.startPointAnimation.progress;
        int i = this.cacheSteps;
        int iRound = Math.round(f * i);
        int iRound2 = Math.round(this.endPointAnimation.progress * i);
        int iRound3 = Math.round(this.gradientColorAnimation.progress * i);
        int i2 = iRound != 0 ? 527 * iRound : 17;
        if (iRound2 != 0) {
            i2 = i2 * 31 * iRound2;
        }
        return iRound3 != 0 ? i2 * 31 * iRound3 : i2;
    }

    /**
     * Without a color callback the input is returned as is. With one, the callback's colors are
     * written into the given array itself when the lengths match, and into a new array sized to
     * the callback's colors when they differ.
     */
    public final int[] resolveColors(int[] iArr) {
        ValueCallbackAnimation valueCallbackAnimation = this.colorCallbackAnimation;
        if (valueCallbackAnimation != null) {
            Integer[] numArr = (Integer[]) valueCallbackAnimation.getValue();
            int length = iArr.length;
            int i = 0;
            if (length == numArr.length) {
                while (i < iArr.length) {
                    iArr[i] = numArr[i].intValue();
                    i++;
                }
            } else {
                iArr = new int[numArr.length];
                while (i < numArr.length) {
                    iArr[i] = numArr[i].intValue();
                    i++;
                }
            }
        }
        return iArr;
    }
}
