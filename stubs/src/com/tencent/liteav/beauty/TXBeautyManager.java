// Stand-in for the LiteAV SDK's beauty filter (com.tencent.liteav.beauty): no camera image is processed on the
// JVM, so the settings have nothing to act on.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    public void setBeautyStyle(int style) {
    }

    public void setBeautyLevel(float level) {
    }

    public void setWhitenessLevel(float level) {
    }

    public void setFaceSlimLevel(float level) {
    }
}
