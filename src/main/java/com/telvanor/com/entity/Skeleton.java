/*
 * Two static overloads pick the skeleton-screen builder by the argument's compile-time type. A
 * RecyclerView variable gets the RecyclerView builder, while any other View variable gets the
 * plain view builder.
 */
package com.telvanor.com.entity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }

    /**
     * Because RecyclerView extends View, a RecyclerView passed through a variable declared as View
     * resolves to the View overload instead. Each call returns a new builder.
     */
    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }

}
