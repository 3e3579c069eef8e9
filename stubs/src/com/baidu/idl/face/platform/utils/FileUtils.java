// Stand-in for Baidu face liveness (com.baidu.idl.face.platform.utils): its asset file helper.
package com.baidu.idl.face.platform.utils;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the whole asset into memory and decodes it as UTF-8; an IOException passes to the caller.
 */
public class FileUtils {
    public static String readAssetFileUtf8String(AssetManager assets, String fileName) throws IOException {
        try (InputStream in = assets.open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
