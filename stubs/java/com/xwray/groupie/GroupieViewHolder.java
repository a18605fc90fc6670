// Stand-in for Groupie's GroupieViewHolder (Groupie is not served): a RecyclerView holder bound to one Item.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    public void bind(@NonNull Item item, OnItemClickListener click, OnItemLongClickListener longClick) {
        this.item = item;
        itemView.setOnClickListener(click != null && item.isClickable() ? v -> click.onItemClick(this.item, v) : null);
        itemView.setOnLongClickListener(longClick != null && item.isLongClickable() ? v -> longClick.onItemLongClick(this.item, v) : null);
        if (click == null) itemView.setClickable(false);
        if (longClick == null) itemView.setLongClickable(false);
    }

    public void unbind() {
        item = null;
        itemView.setOnClickListener(null);
        itemView.setOnLongClickListener(null);
    }

    public Item getItem() {
        return item;
    }

    public View getRoot() {
        return itemView;
    }
}
