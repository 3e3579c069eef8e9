package com.telvanor.com.TXKit;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes a UserSig on the device for the RTC login (debug only: the secret key must not ship; a
 * release gets its UserSig from the backend). SDKAPPID and SECRETKEY are placeholders to fill in
 * from the cloud console; with an empty key no signature can be made and "" is returned.
 */
public class GenerateTestUserSig {

    private static final int SDKAPPID = 0;
    private static final String SECRETKEY = "";
    /** Validity of a signature: 7 days. */
    private static final long EXPIRETIME = 604800;

    public static String genTestUserSig(String userId) {
        if (SECRETKEY.isEmpty()) {
            return "";
        }
        long time = System.currentTimeMillis() / 1000;
        try {
            JSONObject doc = new JSONObject();
            doc.put("TLS.ver", "2.0");
            doc.put("TLS.identifier", userId);
            doc.put("TLS.sdkappid", SDKAPPID);
            doc.put("TLS.expire", EXPIRETIME);
            doc.put("TLS.time", time);
            doc.put("TLS.sig", hmacsha256(userId, time));
            Deflater deflater = new Deflater();
            deflater.setInput(doc.toString().getBytes(StandardCharsets.UTF_8));
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            deflater.end();
            String base64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            return base64.replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (JSONException e) {
            return "";
        }
    }

    private static String hmacsha256(String userId, long time) {
        String content = "TLS.identifier:" + userId + "\n"
                + "TLS.sdkappid:" + SDKAPPID + "\n"
                + "TLS.time:" + time + "\n"
                + "TLS.expire:" + EXPIRETIME + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
