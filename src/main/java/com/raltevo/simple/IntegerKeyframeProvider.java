/*
 * Holds a list of keyframes and builds a new IntegerKeyframeAnimation over that list on every
 * createAnimation call.
 */
package com.raltevo.simple;

import java.util.ArrayList;
import java.util.List;

public final class IntegerKeyframeProvider extends ObjectPoolBase
{

    public IntegerKeyframeProvider(ArrayList list)
    {
        super(list);
    }

    @Override
    public final BaseKeyframeAnimation<Integer, Integer> createAnimation()
    {
        return new IntegerKeyframeAnimation((List) keyframes);
    }
}
