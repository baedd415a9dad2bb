/*
 * The list and the listener are kept by reference as passed to the constructor; the list is not
 * copied, so edits made to it by the caller show only after the adapter is notified.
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
import com.gf3.m3al.man.bean.ChildCard;

import java.util.List;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

/**
 * A group's cards: the card's image and its name in the stored language. A tap hands the card to
 * the listener.
 */
public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.ViewHolder> {

    /**
     * DetailActivity passes a lambda that starts ShareActivity with the tapped card.
     */
    public interface OnCardClickListener {
        void onCardClick(ChildCard card);
    }

    public List<ChildCard> cards;
    public OnCardClickListener listener;

    public DetailAdapter(List<ChildCard> cards, OnCardClickListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null list makes this and getItemCount throw; DetailActivity finishes before building
        // the adapter when its parsed list is null.
        ChildCard card = cards.get(position);
        Glide.with(holder.itemView.getContext()).load(card.img).into(holder.ivFlag);
        // The language is read on every bind, so rows bound after a change show the new name; only
        // "language_cn" picks name_ch, any other stored value picks name_en.
        holder.tvName.setText(SPUtils.getInstance().getString("language").equals("language_cn") ? card.name_ch : card.name_en);
        // The listener is set anew on each bind because holders are recycled; the lambda captures
        // this position's card, so a reused row never reports the card it showed before.
        holder.itemView.setOnClickListener(v -> listener.onCardClick(card));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivFlag;
        public TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivFlag = itemView.findViewById(R.id.ivFlag);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
