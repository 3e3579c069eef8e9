/*
 * Shows a "<nickname> joined the live room" banner that slides in, pauses, and slides back out.
 * init parks the banner by setting its translationX to the screen width. starJoinRoomAnimation
 * runs an entry animation whose end posts a delayed exit animation on the shared Handler, and
 * onHide cancels both and hides the banner. The view needs an Activity context, because every
 * screen-width lookup casts getContext() to Activity.
 */
package com.telvanor.com.animation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvanor.com.R;

public class GiftJoinRoomView extends LinearLayout {
    Context mContext;


    View mainView;
    View ll_joinRoom;
    TextView tv_userJoin;


    /**
     * Holds the pending exit step so a new banner or onHide can cancel it with
     * removeCallbacksAndMessages.
     */
    private Handler handler = new Handler();

    public GiftJoinRoomView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        mainView = LayoutInflater.from(getContext()).inflate(R.layout.gift_joinroom_star_layout, this);
        ll_joinRoom = mainView.findViewById(R.id.ll_joinRoom);
        tv_userJoin = mainView.findViewById(R.id.tv_userJoin);
        // Screen width in pixels becomes the parked translationX, and the animation offsets below
        // are added on top of it.
        WindowManager wm = (WindowManager) ((Activity) getContext()).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        ll_joinRoom.setTranslationX(width);
        ll_joinRoom.setVisibility(View.VISIBLE);

    }

    public void starJoinRoomAnimation(String userNiCheng) {
        // Skips the banner once the Activity is finishing or destroyed, so no animation or Handler
        // callback starts for a dead screen.
        if (((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing()) {
            return;
        }

        mainView.bringToFront();
        tv_userJoin.setText(userNiCheng + "加入直播间");
        // Offsets are multiples of the parent width added to the parked translationX. With a
        // parent as wide as the screen, W, the banner runs from W−3W = −2W to W−W = 0, arriving
        // from the left in 2 s and holding there.
        final Animation gameTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT
                , -3.0f, Animation.RELATIVE_TO_PARENT, -1.0f
                , Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);

        gameTranslateAnimation.setDuration(2000);
        gameTranslateAnimation.setRepeatCount(0);
        gameTranslateAnimation.setFillAfter(true);
        gameTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ll_joinRoom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After a 1 s pause the banner returns from −1 to −3 parent widths over 3 s.
                // clearAnimation then drops the held offset, leaving only the parked translationX.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation finalGameTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT
                                , -1.0f, Animation.RELATIVE_TO_PARENT, -3.0F
                                , Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);

                        finalGameTranslateAnimation.setDuration(3000);
                        finalGameTranslateAnimation.setRepeatCount(0);
                        finalGameTranslateAnimation.setFillAfter(true);
                        finalGameTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                ll_joinRoom.clearAnimation();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        ll_joinRoom.startAnimation(finalGameTranslateAnimation);
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Drops an exit still pending from an earlier banner so it cannot cut this one short.
        handler.removeCallbacksAndMessages(null);
        // Needed after onHide, which leaves the banner GONE.
        ll_joinRoom.setVisibility(View.VISIBLE);
        ll_joinRoom.startAnimation(gameTranslateAnimation);
    }

    /**
     * Stops both the running animation and any pending exit, then parks and hides the banner the
     * same way init parks it.
     */
    private void stopView() {
        ll_joinRoom.clearAnimation();
        handler.removeCallbacksAndMessages(null);
        WindowManager wm = (WindowManager) ((Activity) getContext()).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        ll_joinRoom.setTranslationX(width);
        ll_joinRoom.setVisibility(View.GONE);

    }

    public void onHide() {
        stopView();
    }
}
