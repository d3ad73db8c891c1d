package com.talritix.library.animation2;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between float values.
 */
public class BezierFloatEvaluator implements TypeEvaluator {

    /**
     * Blends the start and end values for the given fraction.
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start value.
     * @param endValue   The end value.
     * @return The blended value.
     */
    public Float interpolate(float fraction, Float startValue, Float endValue) {
        float t = fraction;
        float onet = 1.0f - t;
        return onet * onet + startValue  + 2 * t * onet * endValue + t * t * endValue;

    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Float) startValue ,(Float) endValue);
    }
}
