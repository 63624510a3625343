/*
 * Binds FormItems to plain TextView rows for a RecyclerView. Every row gets the same click
 * listener, so the listener tells rows apart only by the Integer position set as the view tag at
 * bind time.
 */
package com.helpshift.support.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.helpshift.support.flows.FormItem;

import java.util.List;

/**
 * One row per form item showing its label, tagged with its position; a click goes to the listener.
 */
public class FlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, not copied, so changes to the caller's list show up at the next bind.
     */
    private final List<FormItem> flowList;
    private final View.OnClickListener onClickListener;

    public FlowAdapter(List<FormItem> flowList, View.OnClickListener onClickListener) {
        this.flowList = flowList;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return flowList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setOnClickListener(onClickListener);
        return new RecyclerView.ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is the boxed int position, so the listener must read it as an Integer. Rebinding
        // a row overwrites the tag, so the tag always matches the item the row shows.
        holder.itemView.setTag(position);
        ((TextView) holder.itemView).setText(flowList.get(position).label);
    }
}
