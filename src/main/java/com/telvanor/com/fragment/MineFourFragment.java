/*
 * Fills the profile header from userDataBean and maps each row handler to the screen it opens.
 * initView only reads the stored user and fetches nothing, so the counts are only as fresh as that
 * object. initView dereferences the view fields, so they must be bound before it runs.
 */
package com.telvanor.com.fragment;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvanor.com.R;
import com.telvanor.com.activity.FollowersAndFansActivity;
import com.telvanor.com.activity.MoreSetActivity;
import com.telvanor.com.activity.MyBackpackActivity;
import com.telvanor.com.activity.TaskCenterActivity;
import com.telvanor.com.activity.mine.AgreementSetActivity;
import com.telvanor.com.activity.mine.BlacklistActivity;
import com.telvanor.com.activity.mine.EditDataActivity;
import com.telvanor.com.activity.mine.ExchangeMallActivity;
import com.telvanor.com.activity.mine.FriendsActivity;
import com.telvanor.com.activity.mine.InviteActivity;
import com.telvanor.com.activity.mine.MineNobilityActivity;
import com.telvanor.com.activity.mine.MyTeamActivity;
import com.telvanor.com.activity.mine.MyWalletActivity;
import com.telvanor.com.activity.mine.RealPersonAuthActivity;
import com.telvanor.com.activity.mine.SettingActivity;
import com.telvanor.com.activity.mine.VisitorActivity;
import com.telvanor.com.activity.mine.auth.MyAuthenticationActivity;
import com.telvanor.com.base.BaseFragment;

/**
 * The older "Mine" page that MineFourFragment_ViewBinding binds. MainActivity shows NewMineFragment;
 * this page draws the stored user and each row opens the screen NewMineFragment or MoreSetActivity
 * opens for it.
 */
public class MineFourFragment extends BaseFragment {

    SimpleDraweeView head_image_mine;
    TextView tv_nicheng;
    TextView tv_usercodeid;
    TextView tv_guanzhu;
    TextView tv_guanzhuNum;
    TextView tv_fensiadd;
    TextView tv_fensiNum;
    TextView tv_dongtaiadd;
    TextView tv_dongtai;
    TextView tv_shimingrenrz;
    TextView tv_videoRz;
    TextView tv_guizudengji;
    TextView tv_RoomSCNum;
    ImageView sex_image;
    ImageView iv_GuiZU_image;
    ImageView iv_headFram;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_four;
    }

    @Override
    protected void initView() {
        head_image_mine.setImageURI(userDataBean.getPic());
        // The "" + prefix turns a number into text. A null nick or count shows as "null" instead
        // of throwing.
        tv_nicheng.setText("" + userDataBean.getNick());
        // For a usercode of 1234, the line reads "ID:1234".
        tv_usercodeid.setText("ID:" + userDataBean.getUsercode());
        tv_guanzhuNum.setText("" + userDataBean.getGuanzhu());
        tv_fensiNum.setText("" + userDataBean.getFansnumall());
        tv_dongtai.setText("" + userDataBean.getDongtaiall());
        tv_RoomSCNum.setText("" + userDataBean.getRoomcollectnum());
        // Sex "1" shows the boy icon and "2" the girl icon. Any other value leaves whatever image
        // the layout set.
        if ("1".equals(userDataBean.getSex())) {
            sex_image.setImageResource(R.drawable.boy_sex_icon);
        } else if ("2".equals(userDataBean.getSex())) {
            sex_image.setImageResource(R.drawable.girl_sex_icon);
        }
    }

    /**
     * Launch helper with no extras. Rows that need an extra build their Intent by hand.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    void ll_editData() {
        open(EditDataActivity.class);
    }

    void rl_guanzhu() {
        // The follower and fans rows open the same screen. Only the isFollowerOrFans extra tells
        // them apart: "Follower" here and "Fans" in rl_fensi.
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
    }

    void rl_fensi() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
    }

    void rl_dongtaiMine() {
        open(FriendsActivity.class);
    }

    void rl_RoomShoucang() {
        open(VisitorActivity.class);
    }

    void ll_mybeibao() {
        open(MyBackpackActivity.class);
    }

    void ll_guizu() {
        open(MineNobilityActivity.class);
    }

    void ll_myWallet() {
        open(MyWalletActivity.class);
    }

    void ll_zhuangbanShop() {
        open(ExchangeMallActivity.class);
    }

    void ll_autony_shiming() {
        open(MyAuthenticationActivity.class);
    }

    void ll_taskCenter() {
        open(TaskCenterActivity.class);
    }

    void ll_video_shiming() {
        open(RealPersonAuthActivity.class);
    }

    void ll_yaoqing() {
        open(InviteActivity.class);
    }

    void ll_myTeam() {
        open(MyTeamActivity.class);
    }

    void ll_blackList() {
        open(BlacklistActivity.class);
    }

    void ll_setting() {
        open(SettingActivity.class);
    }

    void ll_xieyi() {
        open(AgreementSetActivity.class);
    }

    void ll_signIn() {
        open(MoreSetActivity.class);
    }
}
