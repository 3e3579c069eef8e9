// Stand-in for the app's copy of PictureSelector (com.selector.picture.lib.engine): the image loader the picker
// is given. The stand-in shows no pictures, so it asks nothing of it.
package com.selector.picture.lib.engine;

public interface ImageEngine {
}
