/*
 * Shows a list of order entries, each as a text label and an image loaded with Glide from the
 * entry's URL. Callers hand in the context and list through setData before the list is drawn, and
 * may register a listener that receives taps on the label together with the row position.
 */
package com.telvanor.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telvanor.com.R;
import com.telvanor.com.entity.Orderbean;

import java.util.ArrayList;

public class OrederRecyclerAdapter extends RecyclerView.Adapter<OrederRecyclerAdapter.SubViewHolder> {
    Context context;
    ArrayList<Orderbean> orderbeanslist;
    /**
     * Stores both references as given; until it is called, inflating, binding and counting rows
     * hit a null context or list.
     */
    public void setData(Context context,ArrayList<Orderbean> orderbeanslist){
        this.orderbeanslist=orderbeanslist;
        this.context = context;
    }
    private OnMyItemListener listener;

    public void setOnMyItemListener(OnMyItemListener listener) {
        this.listener = listener;
    }

    public interface OnMyItemListener {
        //定义一个回调接口
        void myClick(View v,int position);
    }
    public OrederRecyclerAdapter() {
    }

    @Override
    public SubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order_adapter_item,parent,false);
        return  new SubViewHolder(view);
    }
    @Override
    public void onBindViewHolder(SubViewHolder holder, int position) {
        holder.textView.setText(orderbeanslist.get(position).getMipname());
        Glide.with(context).load(orderbeanslist.get(position).getMipurl()).into(holder.imageView);
        // The click handler is set only if a listener exists at bind time, so a listener
        // registered later reaches only rows bound after that.
        if (listener != null) {
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.myClick(view,position);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return orderbeanslist.size();
    }
    public class SubViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_item_tv)
        TextView textView;
        @BindView(R.id.order_item_iv)
        ImageView imageView;
        public SubViewHolder(View itemView) {
            super(itemView);
            // Fills the two annotated fields from itemView through the generated binding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
