package com.telvanor.com.utils;

import android.content.Context;

/**
 * The face-capture thresholds of the quality level the user chose (SharedPreferencesUtil
 * "quality_save"): 0 normal, 1 loose, 2 strict.
 */
public class QualityConfigManager {

    private static final QualityConfigManager INSTANCE = new QualityConfigManager();
    /** Per level: blur, min light, max light, occlusion, max head angle (degrees). */
    private static final float[][] LEVELS = {
            {0.6f, 40, 220, 0.5f, 20},
            {0.8f, 30, 240, 0.8f, 30},
            {0.4f, 60, 200, 0.3f, 10},
    };

    private QualityConfig config;

    public static QualityConfigManager getInstance() {
        return INSTANCE;
    }

    public void readQualityFile(Context context, int qualityLevel) {
        if (qualityLevel < 0 || qualityLevel >= LEVELS.length) {
            config = null;
            return;
        }
        float[] l = LEVELS[qualityLevel];
        config = new QualityConfig(l[0], l[1], l[2], l[3], (int) l[4]);
    }

    /** The thresholds read last, or null if the level was unknown. */
    public QualityConfig getConfig() {
        return config;
    }
}
