/*
 * Shows a gift banner reading "<sender> gave to <receiver> <gift> xN" beside the sender's avatar,
 * sliding it in from the right and then off to the left. init parks the banner one screen width to
 * the right. starView restarts the sequence: the entry animation fills in the avatar and text as
 * it starts, and when it ends it posts exitRunnable on the banner after 1 s. The exit animation
 * ends in stopView, which parks and hides the banner again. An Activity context is required
 * because each screen-width lookup casts getContext() to Activity.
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
import com.telvanor.com.utils.HelperGlide;
import com.tencent.qcloudnew.tim.uikit.modules.RoomRecePtionServerMainGifsBean;

public class GiftMainPiaoPingView extends LinearLayout {
    Context mContext;


    View mainView;
    View topLayout;
    SimpleDraweeView room_heard_imageview;
    TextView tv_textContent;
    /**
     * The pending exit step, kept so the next starView can remove it before it fires.
     */
    Runnable exitRunnable;


    public GiftMainPiaoPingView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        mainView = LayoutInflater.from(getContext()).inflate(R.layout.gift_piaoping_star_layout, this);
        topLayout = mainView.findViewById(R.id.topLayout);
        room_heard_imageview = mainView.findViewById(R.id.room_heard_imageview);
        tv_textContent = mainView.findViewById(R.id.tv_textContent);


        WindowManager wm = (WindowManager) ((Activity) getContext()).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        topLayout.setTranslationX(width);
        topLayout.setVisibility(View.VISIBLE);

    }

    public void starView(RoomRecePtionServerMainGifsBean.DataBean diftdataBean) {
        // Does nothing once the Activity is finishing or destroyed, so no banner or delayed exit
        // is started.
        if (((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing()) {
            return;
        }

        mainView.bringToFront();
        // Cancels the exit from a previous banner so its slide-out cannot run over the new one.
        topLayout.removeCallbacks(exitRunnable);


        // Re-parks the banner and makes it visible, since stopView may have left it GONE at a
        // cleared position.
        WindowManager wm = (WindowManager) ((Activity) getContext()).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        topLayout.setTranslationX(width);
        topLayout.setVisibility(View.VISIBLE);
        // Worked with a parent as wide as the screen, W = 1080 px: translationX 1080 plus 0 starts
        // the banner at the right edge, and 1080 − 1.2×1080 = −216 px ends it 216 px left of its
        // laid-out place after 2.5 s.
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

                // Avatar and text are filled from this call's bean when the entry animation
                // actually starts.
                String songliUserPic = diftdataBean.getSongliUserPic();
                HelperGlide.loadHead(mContext, songliUserPic, room_heard_imageview);
                String textString;
                // Sender and receiver names are bold white and the gift part is bold yellow; gift
                // "Rose" with count 3 renders as "Rose x3".
                String songliUserNiCheng = "<font size='12' color='#ffffff'><strong>" + diftdataBean.getSongliUserNiCheng() + "赠送给" + diftdataBean.getShouliUserNiCheng() + "</strong></font>";
                String giftName = "<font size='12' color='#FFC83E'><strong>" + diftdataBean.getGiftName() + " x" + diftdataBean.getGiftNum() + "</strong></font>";
                textString = songliUserNiCheng + giftName;
                tv_textContent.setText(Html.fromHtml(textString));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Selecting the TextView lets it scroll when its layout sets marquee ellipsizing.
                tv_textContent.setSelected(true);
                // The assignment inside the call stores the runnable for the next removeCallbacks.
                // With W = 1080 the exit runs from −216 to 1080 − 2×1080 = −1080 px over 2.5 s.
                topLayout.postDelayed(exitRunnable = new Runnable() {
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
                                // Once off screen, stopView clears the held offset, parks the
                                // banner and sets it GONE.
                                stopView();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        topLayout.startAnimation(finalGameTranslateAnimation);
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        topLayout.startAnimation(gameTranslateAnimation);
    }

    /**
     * Clears the animation, then parks and hides the banner; onHide uses the same steps.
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
