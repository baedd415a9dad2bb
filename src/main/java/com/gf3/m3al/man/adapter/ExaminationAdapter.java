/*
 * Fills a RecyclerView of card groups from item_examination rows, choosing each title by the
 * stored language and the pro mark by isPro, and passes the tapped group on. It keeps the caller's
 * list and listener as given, so the list must not be null and changes to it need a notify call to
 * show.
 */
package com.gf3.m3al.man.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gf3.m3al.man.R;
import com.gf3.m3al.man.bean.GroupCard;

import java.util.List;

import com.blankj.utilcode.util.SPUtils;

/**
 * The examination list: one row a group, its title in the stored language and a pro mark for
 * isPro 1. A tap hands the group to the listener.
 */
public class ExaminationAdapter extends RecyclerView.Adapter<ExaminationAdapter.ViewHolder> {

    public interface OnCardClickListener {
        void onCardClick(GroupCard card);
    }

    public List<GroupCard> cards;
    public OnCardClickListener listener;

    public ExaminationAdapter(List<GroupCard> cards, OnCardClickListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_examination, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupCard card = cards.get(position);
        // Only "language_cn" shows groupTitle; any other stored value shows groupTitle_en.
        holder.tvTitle.setText(SPUtils.getInstance().getString("language").equals("language_cn") ? card.groupTitle : card.groupTitle_en);
        // Both branches set visibility because holders are recycled: a row reused from a pro group
        // would keep its mark otherwise. Only 1 shows it; 0 or any other number hides it.
        holder.ivPro.setVisibility(card.isPro == 1 ? View.VISIBLE : View.GONE);
        // Set on each bind so the lambda holds this position's group, not the one a recycled
        // holder last showed.
        holder.itemView.setOnClickListener(v -> listener.onCardClick(card));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView ivPro;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivPro = itemView.findViewById(R.id.ivPro);
        }
    }
}
