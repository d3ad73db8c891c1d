package com.talritix.library.animation;

/**
 * 弹入动画的关键帧取值
 */
public class AnimatorValues {

    /** 缩放：从无放大到原大小 */
    public static final float[] SCALE_VALUES = {0f, 1f};

    /** 平移（px）：从左侧移回原位 */
    public static final float[] TRANSLATION_VALUES = {-100f, 0f};
}
