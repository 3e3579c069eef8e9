/*
 * Loads a 120 by 120 thumbnail with Glide, then builds a WeChat web-page message and sends it
 * through a newly registered API. Both the success callback and the failure callback call send, so
 * the share goes out whether or not the picture loads. The load and the send use the application
 * context, so the request is tied to the application's lifecycle rather than to the calling
 * screen's.
 */
package com.telvanor.com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telvanor.com.R;
import com.telvanor.com.shoplive.constants.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {

    /**
     * Shares a web page to WeChat: scene 1 a chat, 2 the Moments timeline. The picture at imageUrl
     * is the thumbnail (the app logo when it can't be loaded).
     */
    public static void shareSelf(Context context, final String webUrl, final String title, final String description,
                                 String imageUrl, final int scene) {
        final Context app = context.getApplicationContext();
        Glide.with(app).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>(120, 120) {
            @Override
            public void onResourceReady(@NonNull Bitmap thumb, @Nullable Transition<? super Bitmap> transition) {
                send(app, webUrl, title, description, thumb, scene);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                send(app, webUrl, title, description, BitmapFactory.decodeResource(app.getResources(), R.mipmap.icon_logo), scene);
            }

            // Nothing holds the bitmap after send, so there is nothing to release when Glide
            // clears the target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void send(Context context, String webUrl, String title, String description, Bitmap thumb, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.APP_ID);
        api.registerApp(Constants.APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // decodeResource can return null, and then the message is sent without a thumbnail.
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the tag for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only scene 2 picks the timeline; 1 and any other value send to a chat session.
        req.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
