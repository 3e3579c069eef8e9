package com.telvanor.com.utils.selectPhoto;

import com.selector.picture.lib.engine.ImageEngine;

/** The image loader handed to the PictureSelector picker (the picker here asks it for no loads). */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    private GlideEngine() {
    }
}
