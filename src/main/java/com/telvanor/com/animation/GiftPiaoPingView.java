/*
 * Shows a gift banner with the sender's avatar and "<sender> gave to <receiver> <gift> xN",
 * sliding it in from the right, holding it, then sliding it off to the left. init parks the banner
 * one screen width to the right. Each starView cancels any pending exit, re-parks the banner and
 * starts the entry animation, which fills in the content when it starts and schedules exitRunnable
 * 1 s after it ends. The exit animation finishes in stopView. Every screen-width lookup casts
 * getContext() to Activity, so the view must be built with an Activity context.
 */
package com.telvanor.com.animation;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvanor.com.R;
import com.telvanor.com.bean.RoomRecePtionServerGifsBean;
import com.telvanor.com.utils.HelperGlide;

public class GiftPiaoPingView extends LinearLayout {
    Context mContext;


    View mainView;
    View topLayout;
    SimpleDraweeView room_heard_imageview;
    TextView tv_textContent;
    /**
     * The scheduled slide-out, stored so a later starView can remove it with removeCallbacks
     * before it runs.
     */
    Runnable exitRunnable;


    public GiftPiaoPingView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        mainView = LayoutInflater.from(getContext()).inflate(R.layout.gift_piaoping_star_layout, this);
        topLayout = mainView.findViewById(R.id.topLayout);
        room_heard_imageview = mainView.findViewById(R.id.room_heard_imageview);
        tv_textContent = mainView.findViewById(R.id.tv_textContent);


        // Screen width in pixels is the parked translationX, and the animation offsets below are
        // added to it.
        WindowManager wm = (WindowManager) ((Activity) getContext()).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        topLayout.setTranslationX(width);
        topLayout.setVisibility(View.VISIBLE);

    }

    public void starView(RoomRecePtionServerGifsBean.DataBean diftdataBean) {
        // Returns early for a finishing or destroyed Activity, so no animation or posted runnable
        // is started for it.
        if (((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing()) {
            return;
        }

        mainView.bringToFront();
        // Removes the exit scheduled by an earlier banner so it cannot start sliding the new one
        // away.
        topLayout.removeCallbacks(exitRunnable);


        // Re-parks and shows the banner because stopView may have left it GONE.
        WindowManager wm = (WindowManager) ((Activity) getContext()).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        topLayout.setTranslationX(width);
        topLayout.setVisibility(View.VISIBLE);
        // If the parent is as wide as the screen, W = 720 px, the banner starts at 720 + 0 = 720
        // px (the right edge) and ends at 720 − 1.2×720 = −144 px, a little left of its laid-out
        // place, after 2.5 s.
        final Animation gameTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT
                , 0.0f, Animation.RELATIVE_TO_PARENT, -1.2f
                , Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);

        gameTranslateAnimation.setDuration(2500);
        gameTranslateAnimation.setRepeatCount(0);
        gameTranslateAnimation.setFillAfter(true);
        gameTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                topLayout.setVisibility(View.VISIBLE);

                // Avatar and text come from this call's bean and are set as the entry animation
                // begins.
                String songliUserPic = diftdataBean.getSongliUserPic();
                HelperGlide.loadHead(mContext, songliUserPic, room_heard_imageview);
                String textString;
                // Names are bold white and the gift name with its count is bold yellow; gift
                // "Star" with count 10 reads "Star x10".
                String songliUserNiCheng = "<font size='12' color='#ffffff'><strong>" + diftdataBean.getSongliUserNiCheng() + "赠送给" + diftdataBean.getShouliUserNiCheng() + "</strong></font>";
                String giftName = "<font size='12' color='#FFC83E'><strong>" + diftdataBean.getGiftName() + " x" + diftdataBean.getGiftNum() + "</strong></font>";
                textString = songliUserNiCheng + giftName;
                tv_textContent.setText(Html.fromHtml(textString));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Selecting the TextView lets marquee text scroll if its layout enables marquee.
                tv_textContent.setSelected(true);
                // Assigned to the field before posting so the next starView can cancel it. With W
                // = 720 the exit moves from −144 to 720 − 2×720 = −720 px over 2.5 s.
                exitRunnable = new Runnable() {
                    @Override
                    public void run() {
                        Animation finalGameTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT
                                , -1.2f, Animation.RELATIVE_TO_PARENT, -2.0F
                                , Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);

                        finalGameTranslateAnimation.setDuration(2500);
                        finalGameTranslateAnimation.setRepeatCount(0);
                        finalGameTranslateAnimation.setFillAfter(true);
                        finalGameTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // At the end of the exit, stopView drops the held offset, parks
                                // the banner and hides it.
                                stopView();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        topLayout.startAnimation(finalGameTranslateAnimation);
                    }
                };
                // Starts 1 s after the entry animation ends, which keeps the banner still for that
                // second.
                topLayout.postDelayed(exitRunnable, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        topLayout.startAnimation(gameTranslateAnimation);
    }

    /**
     * Clears the animation, resets translationX to the screen width and sets the banner GONE;
     * onHide does the same.
     */
    private void stopView() {
        topLayout.clearAnimation();

        WindowManager wm = (WindowManager) ((Activity) getContext()).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        topLayout.setTranslationX(width);
        topLayout.setVisibility(View.GONE);
    }

    public void onHide() {
        stopView();
    }
}
