// Stand-in for Baidu face liveness (com.baidu.idl.face.platform): the liveness actions a check can ask for.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadRight, HeadLeft, HeadUp, HeadDown
}
