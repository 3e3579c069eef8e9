// Stand-in for the app's copy of PictureSelector, the gallery/camera picker (com.selector.picture.lib). There is
// no gallery or camera on the JVM: the system's content picker is asked, and the file it hands back is the pick.
package com.selector.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.selector.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity);
    }

    /** The media picked, as a picker result intent carries them, or the one file (a file Uri) the system's picker gave. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        if (result == null) {
            result = new ArrayList<>();
            if (data != null && data.getData() != null) {
                LocalMedia media = new LocalMedia();
                media.setPath(data.getData().getPath());
                media.setRealPath(data.getData().getPath());
                media.setMimeType(data.getType() == null ? "image/jpeg" : data.getType());
                result.add(media);
            }
        }
        return result;
    }
}
