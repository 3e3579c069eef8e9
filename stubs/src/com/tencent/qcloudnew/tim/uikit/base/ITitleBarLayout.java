// Stands in for the TUIKit library copy: where a title bar places its title.
package com.tencent.qcloudnew.tim.uikit.base;

public interface ITitleBarLayout {
    enum POSITION {
        LEFT, MIDDLE, RIGHT
    }
}
