// Stand-in for Skeleton (com.ethanhua:skeleton, not served): the placeholder builder for a plain View;
// the app only names its constructor (entity/Skeleton.bind(View)).
package com.ethanhua.skeleton;

import android.view.View;

public class ViewSkeletonScreen {
    public static class Builder {
        public Builder(View view) {
        }
    }
}
