/*
 * Holds one fixed set of face-capture thresholds, which QualityConfigManager builds from one row
 * of its level table and the face code reads through getters.
 */
package com.telvanor.com.utils;

/** The face-capture quality thresholds handed to the face SDK (blur, light, occlusion, head angles). */
public class QualityConfig {

    private final float blur;
    private final float minIllum;
    private final float maxIllum;
    /**
     * One occlusion limit answers all seven region getters, so every face region is held to the
     * same value.
     */
    private final float occlusion;
    /**
     * One angle limit answers pitch, yaw and roll alike.
     */
    private final int angle;

    /**
     * Package-private, so only code in this package, such as QualityConfigManager, can create one.
     */
    QualityConfig(float blur, float minIllum, float maxIllum, float occlusion, int angle) {
        this.blur = blur;
        this.minIllum = minIllum;
        this.maxIllum = maxIllum;
        this.occlusion = occlusion;
        this.angle = angle;
    }

    public float getBlur() {
        return blur;
    }

    public float getMinIllum() {
        return minIllum;
    }

    public float getMaxIllum() {
        return maxIllum;
    }

    public float getLeftEyeOcclusion() {
        return occlusion;
    }

    public float getRightEyeOcclusion() {
        return occlusion;
    }

    public float getNoseOcclusion() {
        return occlusion;
    }

    public float getMouseOcclusion() {
        return occlusion;
    }

    public float getLeftContourOcclusion() {
        return occlusion;
    }

    public float getRightContourOcclusion() {
        return occlusion;
    }

    public float getChinOcclusion() {
        return occlusion;
    }

    public int getPitch() {
        return angle;
    }

    public int getYaw() {
        return angle;
    }

    public int getRoll() {
        return angle;
    }
}
