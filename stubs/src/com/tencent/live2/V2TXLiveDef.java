// Stand-in for the LiteAV SDK's live player definitions (com.tencent.live2).
package com.tencent.live2;

public class V2TXLiveDef {
    public enum V2TXLiveFillMode {
        V2TXLiveFillModeFill,
        V2TXLiveFillModeFit
    }
}
