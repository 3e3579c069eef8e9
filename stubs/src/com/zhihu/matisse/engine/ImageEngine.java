// Stand-in for Matisse, the gallery/camera picker (com.zhihu.matisse.engine): the image loader the picker is
// given. The stand-in shows no pictures, so it asks nothing of it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
