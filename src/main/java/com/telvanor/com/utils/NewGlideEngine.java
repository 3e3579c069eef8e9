package com.telvanor.com.utils;

import com.zhihu.matisse.engine.ImageEngine;

/** The image loader handed to the Matisse picker (the picker here asks it for no loads). */
public class NewGlideEngine implements ImageEngine {
}
