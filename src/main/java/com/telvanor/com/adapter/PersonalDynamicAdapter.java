/*
 * Lists a user's posts: each row shows the author's avatar, name, sex icon, time, text, like,
 * comment and share counts, optional frame and medal images, and a nested grid of the post's
 * pictures. Data arrives through refreshData or is emptied by clear, and rows read it by position.
 * Taps on the text, the comment area or any picture open the details screen with the post id. Like
 * and share taps are passed to the OnclickDTDianZan callback set with setOnclickDZ, which must be
 * set before those taps.
 */
package com.telvanor.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvanor.com.R;
import com.telvanor.com.activity.DynamicDetailsActivity;
import com.telvanor.com.base.BaseRVAdapter;
import com.telvanor.com.base.BaseViewHolder;
import com.telvanor.com.bean.DyNamicListDataBean;
import com.telvanor.com.utils.HelperGlide;
import com.telvanor.com.view.Round10ImageView;

import java.util.ArrayList;
import java.util.List;

public class PersonalDynamicAdapter extends RecyclerView.Adapter<PersonalDynamicAdapter.ViewHolder> {
    Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data is given; refreshData replaces this
     * reference rather than copying into it.
     */
    List<DyNamicListDataBean.DataBean> dataBeanList = new ArrayList<>();

    public PersonalDynamicAdapter(Context context){
        this.context = context;
    }
    /**
     * Uses the position as the id, so ids follow positions and change when rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Returning the position makes each row its own view type, so a holder is only recycled into
     * the same position; onCreateViewHolder ignores the type and inflates the same layout every
     * time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
           // String concatenation turns each value, including numbers, into text for setText.
           holder.nickname.setText(""+dataBeanList.get(position).getNick());
           // The image list must not be null, since its size is read here unchecked.
           int imgesSize = dataBeanList.get(position).getImageList().size();
           HelperGlide.loadHead(context,""+dataBeanList.get(position).getPic(), holder.image_heard);
           // Sex 1 selects the male icon, 2 the female icon and any other value the default icon.
           holder.sex_image.setVisibility(View.VISIBLE);
           if (dataBeanList.get(position).getSex() ==1){
               holder.sex_image.setImageResource(R.drawable.man_icon);
           }else if(dataBeanList.get(position).getSex() ==2 ){
               holder.sex_image.setImageResource(R.drawable.girl_icon);
           }else{
               holder.sex_image.setImageResource(R.drawable.sex_icon_moren);
           }
           holder.creationtime.setText(""+dataBeanList.get(position).getFabuTime());
           holder.message_item.setText(""+dataBeanList.get(position).getMessage());

           holder.tv_dianZan.setText(""+dataBeanList.get(position).getGivenum());
           holder.tv_pinglunNum.setText(""+dataBeanList.get(position).getCommentnum());
           holder.tv_shareNum.setText(""+dataBeanList.get(position).getZhuanfa());

           // Frame and medal images load only for a non-empty URL; otherwise Glide clears the view
           // so a reused holder doesn't keep an earlier picture.
           if (dataBeanList.get(position).getToushi() != null && !dataBeanList.get(position).getToushi().equals("") ){
               HelperGlide.loadNoErrorImage(context,""+dataBeanList.get(position).getToushi(),holder.iv_headFram);
           }else{
               Glide.with(context).clear(holder.iv_headFram);
           }
           if (dataBeanList.get(position).getMedal() != null && !dataBeanList.get(position).getMedal().equals("") ){
               HelperGlide.loadNoErrorImage(context,""+dataBeanList.get(position).getMedal(),holder.iv_GuiZU_image);
           }else{
               Glide.with(context).clear(holder.iv_GuiZU_image);
           }
           // A dzstate of 1 shows the red icon; every other value shows the grey one.
           if (dataBeanList.get(position).getDzstate() == 1){
               holder.iv_isDianZan.setImageResource(R.mipmap.guanzhu_icon_red);
           }else{
               holder.iv_isDianZan.setImageResource(R.mipmap.guanzhu_icon_huise);
           }

           // With no pictures the nested grid is hidden and no adapter is set for it.
           if (imgesSize == 0){
                 holder.recyc_image_view.setVisibility(View.GONE);
           }else{
               holder.recyc_image_view.setVisibility(View.VISIBLE);//显示图片

               // Three or more pictures use three columns and a height that wraps its content, so
               // 5 pictures fill two rows of three and two; one or two pictures use two columns in
               // a block of fixed dp_150 height.
               if (imgesSize >= 3) {//这里处理图片数量已经大于等于3
                   ViewGroup.LayoutParams layoutParams = holder.ll_image_layout.getLayoutParams();
                   layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                   layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                   GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                   holder.recyc_image_view.setLayoutManager(gridLayoutManager);
               } else {//这里处理图片数量小于3
                   ViewGroup.LayoutParams layoutParams = holder.ll_image_layout.getLayoutParams();
                   layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                   layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_150);
                   holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context, 2));
               }

               // A new adapter is built on every bind; its onBind reads the outer position
               // captured here to pick the post, and imageItemP to pick the picture within it.
               holder.recyc_image_view.setAdapter(new BaseRVAdapter(context,dataBeanList.get(position).getImageList()) {
                   @Override
                   public int getLayoutId(int viewType) {
                       return R.layout.image_look_show_item;//这是子图片视图
                   }

                   @Override
                   public void onBind(BaseViewHolder holder, int imageItemP) {
                       Round10ImageView image_view = (Round10ImageView)holder.getView(R.id.circle_image);
                       HelperGlide.loadImg(context,dataBeanList.get(position).getImageList().get(imageItemP),image_view);
                       holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {//点击子图片跳转操作
                           @Override
                           public void onClick(View v) {
                               // The post id is sent as a string extra named dongtaiId, the same
                               // key the text and comment taps use.
                               context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                                       .putExtra("dongtaiId",""+dataBeanList.get(position).getId()));
                           }
                       });
                   }
               });
           }
        // Share and like taps only pass the row position on; a null onclickDTDianZan makes these
        // taps throw a NullPointerException.
        holder.ll_shareFX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//转发分享
                onclickDTDianZan.OnclickShareWx(position);
            }
        });

        holder.message_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//动态文字点击
                context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId",""+dataBeanList.get(position).getId()));
            }
        });

        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//评论
                context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId",""+dataBeanList.get(position).getId()));
            }
        });

        holder.ll_dianZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点赞操作
                onclickDTDianZan.OnclickDianZan(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Keeps the caller's list itself and calls no notify method, so the caller must refresh the
     * adapter to redraw.
     */
    public void refreshData(List<DyNamicListDataBean.DataBean> data){
        this.dataBeanList=data;
    }
    /**
     * Empties the current list in place, which is the caller's list after refreshData.
     */
    public void clear(){
        dataBeanList.clear();
    }

    public OnclickDTDianZan onclickDTDianZan;
    public void setOnclickDZ(OnclickDTDianZan onclickDTDianZan){
        this.onclickDTDianZan=onclickDTDianZan;
    }

    /**
     * Receives the row position for like and share taps; the adapter does no work for these
     * itself.
     */
    public  interface OnclickDTDianZan{
        void OnclickDianZan(int position);
        void OnclickShareWx(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private GridLayoutManager gridLayoutManager;
        private ImageAdapter imageAdapter;
        private ImageView message_image;
        private LinearLayout ll_shareFX;
        private ImageView iv_headFram;
        private ImageView iv_GuiZU_image;
        private LinearLayout ll_dianZan;
        private ImageView iv_isDianZan;
        private TextView tv_shareNum;
        private TextView tv_pinglunNum;
        private TextView tv_dianZan;//点赞数
        private LinearLayout ll_pinglun;
        private LinearLayout linyout_hread;
        private LinearLayout ll_image_layout;
        private SimpleDraweeView image_heard;
        private TextView nickname,message_item,creationtime;
        private RecyclerView recyc_image_view;
        private ImageView sex_image;

        /**
         * Looks each row view up once by id so binding doesn't search the layout again.
         */
        public ViewHolder(@NonNull View root) {
            super(root);
            ll_shareFX = root.findViewById(R.id.ll_shareFX);
            iv_headFram = root.findViewById(R.id.iv_headFram);//头像框
            iv_GuiZU_image = root.findViewById(R.id.iv_GuiZU_image);//贵族
            ll_dianZan = root.findViewById(R.id.ll_dianZan);
            iv_isDianZan = root.findViewById(R.id.iv_isDianZan);
            tv_shareNum = root.findViewById(R.id.tv_shareNum);//分享数
            tv_pinglunNum = root.findViewById(R.id.tv_pinglunNum);
            tv_dianZan = root.findViewById(R.id.tv_dianZan);
            ll_pinglun = root.findViewById(R.id.ll_pinglun);
            linyout_hread = root.findViewById(R.id.linyout_hread);//发布人哪一块
            ll_image_layout = root.findViewById(R.id.ll_image_layout);
            image_heard = root.findViewById(R.id.image_heard);//头像
            nickname = root.findViewById(R.id.nickname);//昵称
            message_item= root.findViewById(R.id.message_item);//文字内容
            recyc_image_view = root.findViewById(R.id.recyc_image_view);//图片
            sex_image = root.findViewById(R.id.sex_image);//性别
            creationtime= root.findViewById(R.id.creationtime);//创建时间
        }
    }
}
