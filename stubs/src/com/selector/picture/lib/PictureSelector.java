// Stand-in for the app's copy of PictureSelector, the gallery/camera picker (com.selector.picture.lib). There is
// no gallery or camera on the JVM: the picker is never shown and nothing comes back, as when the user backs out.
package com.selector.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.selector.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel();
    }

    /** The media picked, as a picker result intent carries them. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<>() : result;
    }
}
