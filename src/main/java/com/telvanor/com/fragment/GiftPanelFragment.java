/*
 * Opens as a fully expanded bottom sheet whose layout and receivers come from the subclass, then
 * loads the first tab and the wallet. A tab tap clears the chosen gift, records the tab type and
 * requests that tab's list; only the reply for the latest type is shown, split across pager pages
 * of grid cells. Tapping a cell sets the shared selected gift and refreshes every live page.
 * Sending posts one request per receiver, using the gift and count captured at tap time. Each
 * accepted send hands a filled SendGifts1v1Bean to deliver, posts an event and refreshes the
 * wallet, whose balance also decides whether a refused send shows the low-balance dialog.
 */
package com.telvanor.com.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.telvanor.com.R;
import com.telvanor.com.activity.mine.RechargeActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.GiftListDataBean;
import com.telvanor.com.bean.MineWalletBean;
import com.telvanor.com.bean.SendGiftEvent;
import com.telvanor.com.bean.SendGifts1v1Bean;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.utils.NumUtils;
import com.telvanor.com.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.dialog.InsufficientBalanceDialog;
import com.viewpagerindicator.CirclePageIndicator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The gift panel of the three gift fragments: a tab's gifts (APP_GIFT_LIST) in pages of eight, the
 * wallet (APP_wallet_list), the count to send, recharge, and sending (APP_SONGLINUM, then the gift
 * message through {@link #deliver} and a SendGiftEvent for the host's effect).
 */
public abstract class GiftPanelFragment extends BottomSheetDialogFragment {

    /**
     * Eight gifts per pager page, laid out by the 4-column grid in instantiateItem as two rows.
     */
    private static final int PAGE_SIZE = 8;
    /**
     * Kept as Strings because the chosen one is both shown as is and posted as the giftnum
     * parameter.
     */
    private static final String[] SEND_NUMS = {"1", "10", "66", "99", "188", "520", "1314"};

    TextView tv_GiftTypeOne;
    TextView tv_GiftTypeTwo;
    TextView tv_GiftTypeThree;
    TextView tv_SendGiftNum;
    TextView tv_UserYE;
    TextView tv_jinbiNum;
    ViewPager mGiftPanelViewPager;
    CirclePageIndicator circleIndicator;
    ImageView iv_imageKong;

    private final List<GiftListDataBean.DataBean> gifts = new ArrayList<>();
    /**
     * Adapters of the pages the pager has created and not yet destroyed; a cell tap refreshes each
     * of them to move the highlight.
     */
    private final List<RecyclerView.Adapter<?>> pages = new ArrayList<>();
    /**
     * Compared by reference in onBind, so only the very object from the current list is
     * highlighted; reset to null on each tab switch.
     */
    private GiftListDataBean.DataBean selected;
    /**
     * Starts at "1", the first entry of SEND_NUMS, and keeps its value across tab switches.
     */
    private String sendNum = "1";
    /** My diamonds, as the wallet last said. */
    private double diamonds;
    /** Whether the wallet has answered at least once. */
    private boolean walletKnown;
    /** The tab type whose gift list is awaited. */
    private String currentType;
    /**
     * Set in onCreateDialog and cleared in onDestroyView, so unbinding happens at most once.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /** Whom the gift goes to: each id is posted as APP_SONGLINUM's userid. */
    protected abstract List<String> receivers();

    /** Sends the gift message once the server took the gift. */
    protected abstract void deliver(SendGifts1v1Bean bean);

    /** The "identity" RechargeActivity returns to (null: just back). */
    protected String identity() {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass builds the dialog; the cast relies on BottomSheetDialogFragment returning
        // a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), getLayoutId(), null);
        // Bound before initViews runs, since initViews reads the view fields straight away.
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // The sheet container becomes the view's parent only after setContentView, hence the
        // order; expanding it shows the whole panel at once instead of the collapsed peek height.
        BottomSheetBehavior.from((View) view.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
        initViews(view);
        return dialog;
    }

    protected void initViews(View view) {
        tv_SendGiftNum.setText(sendNum);
        // Loads tab type "1" first, so the panel opens on the first tab.
        tv_GiftTypeOne();
        getWallet();
    }

    public void show(FragmentManager fragmentManager) {
        // Calling show again while the sheet is up would add the same fragment a second time, so
        // repeated calls are ignored; the class's simple name serves as the tag.
        if (!isAdded()) {
            show(fragmentManager, getClass().getSimpleName());
        }
    }

    public void tv_GiftTypeOne() {
        selectTab(tv_GiftTypeOne, "1");
    }

    public void tv_GiftTypeTwo() {
        selectTab(tv_GiftTypeTwo, "2");
    }

    public void tv_GiftTypeThree() {
        selectTab(tv_GiftTypeThree, "3");
    }

    public void ll_SendGiftNum() {
        new AlertDialog.Builder(requireActivity())
                .setTitle("赠送数量")
                .setItems(SEND_NUMS, (d, which) -> {
                    // which is the tapped row index, so it always falls inside SEND_NUMS.
                    sendNum = SEND_NUMS[which];
                    tv_SendGiftNum.setText(sendNum);
                })
                .show();
    }

    public void ll_chongzhi() {
        // identity() may return null, in which case the extra is put with a null value.
        startActivity(new Intent(getActivity(), RechargeActivity.class).putExtra("identity", identity()));
        dismiss();
    }

    public void tv_sendFigt() {
        // Both checks run before any request, so nothing is posted without a gift and at least one
        // receiver.
        if (selected == null) {
            ToastshowUtils.showToastSafe("请选择礼物");
            return;
        }
        List<String> to = receivers();
        if (to.isEmpty()) {
            ToastshowUtils.showToastSafe("请选择送礼对象");
            return;
        }
        // Copied now so that a tab switch or a new count while requests are in flight cannot
        // change what the replies describe: choosing 10, tapping send and then picking 99 still
        // reports 10.
        GiftListDataBean.DataBean gift = selected;
        String num = sendNum;
        // One request per receiver, each handled on its own: three receivers give three calls to
        // deliver, three events and three wallet refreshes, and one failure does not stop the
        // others.
        for (String userId : to) {
            EasyHttp.post(BaseNetWorkAllApi.APP_SONGLINUM)
                    .params("userid", userId)
                    .params("giftid", gift.getId())
                    .params("giftnum", num)
                    .accessToken(true)
                    .timeStamp(true)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            ToastshowUtils.showToastSafe("赠送失败");
                        }

                        @Override
                        public void onSuccess(String s) {
                            // The reply can arrive after the panel is detached; in that case
                            // nothing is shown or delivered.
                            if (getActivity() == null) {
                                return;
                            }
                            if (code(s) != 0) {
                                // The low-balance dialog appears only when a wallet reading exists
                                // and is below price times count. For example, 100 diamonds with
                                // price "10" and count "66" gives 660, so the dialog shows. An
                                // unparsable price counts as 0, so the server message is shown
                                // instead.
                                if (walletKnown && diamonds < number(gift.getPrice()) * number(num)) {
                                    InsufficientBalanceDialog.createDialog(getActivity());
                                } else {
                                    ToastshowUtils.showToastSafe(msg(s));
                                }
                                return;
                            }
                            // Filled only after the server accepted the gift, with the receiver's
                            // id as uuid, then handed to the subclass.
                            SendGifts1v1Bean bean = new SendGifts1v1Bean();
                            bean.setType("@@@@@***");
                            bean.setGiftsId(gift.getId());
                            bean.setGiftsName(gift.getGiftname());
                            bean.setGiftsNum(num);
                            bean.setGiftsPrice(gift.getPrice());
                            bean.setImg(gift.getPicture());
                            bean.setSvgaUrl(gift.getTexiao());
                            bean.setText("");
                            bean.setUuid(userId);
                            deliver(bean);
                            SendGiftEvent event = new SendGiftEvent();
                            event.setGiftUrl(gift.getTexiao());
                            event.setGifteffects(gift.getGiftname());
                            event.setRefreshGuard("refresh");
                            // Posted once per accepted receiver, carrying the gift's texiao, its
                            // name and the refreshGuard value "refresh".
                            EventBus.getDefault().post(event);
                            // Refreshes the shown balance and the diamonds figure that the next
                            // refusal is checked against.
                            getWallet();
                        }
                    });
        }
    }

    /**
     * Protected helper for subclasses; the panel itself never calls it.
     */
    protected String toJson(SendGifts1v1Bean bean) {
        return new Gson().toJson(bean);
    }

    private static int code(String reply) {
        try {
            // A missing code or unparsable reply yields -1, which tv_sendFigt treats as a refusal.
            return new JSONObject(reply).optInt("code", -1);
        } catch (JSONException e) {
            return -1;
        }
    }

    private static String msg(String reply) {
        try {
            // optString gives an empty string when msg is absent; only unparsable text falls back
            // to the fixed failure toast.
            return new JSONObject(reply).optString("msg");
        } catch (JSONException e) {
            return "赠送失败";
        }
    }

    private static double number(String s) {
        try {
            // Catching RuntimeException covers both NumberFormatException for bad text and
            // NullPointerException for null, each giving 0.
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void selectTab(TextView tab, String type) {
        // Exactly one tab ends up selected: the one passed in.
        tv_GiftTypeOne.setSelected(tab == tv_GiftTypeOne);
        tv_GiftTypeTwo.setSelected(tab == tv_GiftTypeTwo);
        tv_GiftTypeThree.setSelected(tab == tv_GiftTypeThree);
        // A gift from the previous tab must not stay chosen for the new list.
        selected = null;
        // Set before the request so each callback can drop replies for a tab the user has since
        // left: tap tab 2, then tab 3, and the late reply for "2" is ignored.
        currentType = type;
        EasyHttp.post(BaseNetWorkAllApi.APP_GIFT_LIST)
                .params("type", type)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (!type.equals(currentType)) {
                            return;
                        }
                        // A failed load shows an empty panel with the empty image, rather than
                        // leaving the old tab's gifts.
                        showGifts(new ArrayList<>());
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (!type.equals(currentType)) {
                            return;
                        }
                        GiftListDataBean bean = new Gson().fromJson(s, GiftListDataBean.class);
                        // A non-zero code or null data is treated as an empty list.
                        showGifts(bean.getCode() == 0 && bean.getData() != null ? bean.getData() : new ArrayList<>());
                    }
                });
    }

    private void showGifts(List<GiftListDataBean.DataBean> list) {
        // A late reply may arrive after the pager field is no longer set; then nothing is drawn.
        if (mGiftPanelViewPager == null) {
            return;
        }
        gifts.clear();
        // Copied into the panel's own list, which the page sublists read from.
        gifts.addAll(list);
        // The old pages go away with the old adapter, so their tracked adapters are dropped too.
        pages.clear();
        iv_imageKong.setVisibility(gifts.isEmpty() ? View.VISIBLE : View.GONE);
        mGiftPanelViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Ceiling division: 17 gifts give (17 + 7) / 8 = 3 pages, 16 give 2, and none give
                // 0.
                return (gifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                RecyclerView page = new RecyclerView(container.getContext());
                page.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
                // Page 2 of 17 gifts gets subList(16, 17), a single gift; the min keeps the last
                // page from running past the end.
                RecyclerView.Adapter<?> adapter = pageAdapter(gifts.subList(position * PAGE_SIZE,
                        Math.min(gifts.size(), (position + 1) * PAGE_SIZE)));
                // Tracked so that a cell tap can refresh this page's highlight.
                pages.add(adapter);
                page.setAdapter(adapter);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                // Untracks the page's adapter so refreshes go only to live pages.
                pages.remove(((RecyclerView) object).getAdapter());
            }
        });
        // Attached after the new adapter is set, so the indicator counts the new pages.
        circleIndicator.setViewPager(mGiftPanelViewPager);
        circleIndicator.invalidate();
    }

    private RecyclerView.Adapter<?> pageAdapter(List<GiftListDataBean.DataBean> page) {
        return new BaseRVAdapter<GiftListDataBean.DataBean>(getActivity(), page) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_gift_panel;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                GiftListDataBean.DataBean gift = page.get(position);
                HelperGlide.loadImg(getActivity(), gift.getPicture() + "", holder.getImageView(R.id.iv_giftImage));
                holder.setTextView(R.id.tv_giftName, gift.getGiftname());
                holder.setTextView(R.id.tv_giftPrice, gift.getPrice() + "钻石");
                // Alpha 60 of 255 gives a light tint behind the chosen gift; other cells are set
                // transparent, which also clears tints left on recycled cells.
                holder.itemView.setBackgroundColor(gift == selected ? Color.argb(60, 230, 33, 99) : Color.TRANSPARENT);
                holder.itemView.setOnClickListener(v -> {
                    selected = gift;
                    // Every live page is refreshed, because the previous choice may sit on another
                    // page.
                    for (RecyclerView.Adapter<?> adapter : pages) {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
    }

    private void getWallet() {
        EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    // A failed wallet call leaves the labels and the last known diamonds
                    // unchanged.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        MineWalletBean bean = new Gson().fromJson(s, MineWalletBean.class);
                        // A null tv_UserYE means the views are gone, so nothing is written.
                        if (bean.getCode() == 0 && bean.getData() != null && tv_UserYE != null) {
                            // Kept as a number for the low-balance check, while the labels get the
                            // text form.
                            diamonds = number(bean.getData().getZuanshi());
                            walletKnown = true;
                            tv_UserYE.setText(NumUtils.remorePointUnuseZero(bean.getData().getZuanshi()));
                            tv_jinbiNum.setText(NumUtils.remorePointUnuseZero(bean.getData().getJinbi()));
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Guarded and nulled so that a second onDestroyView does not unbind again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
