// Stand-in for Groupie's GroupieViewHolder (Groupie is not served): a RecyclerView holder bound to one Item.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike Groupie's holder, this one offers no extras map and no swipe or drag directions, only the
 * bound item and its root view.
 */
public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;
    private boolean listensForClicks;
    private boolean listensForLongClicks;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    public void bind(@NonNull Item item, OnItemClickListener click, OnItemLongClickListener longClick) {
        this.item = item;
        listensForClicks = click != null && item.isClickable();
        if (listensForClicks) itemView.setOnClickListener(v -> click.onItemClick(this.item, v));
        listensForLongClicks = longClick != null && item.isLongClickable();
        if (listensForLongClicks) itemView.setOnLongClickListener(v -> longClick.onItemLongClick(this.item, v));
    }

    public void unbind() {
        if (listensForClicks) itemView.setOnClickListener(null);
        if (listensForLongClicks) itemView.setOnLongClickListener(null);
        listensForClicks = false;
        listensForLongClicks = false;
        item = null;
    }

    public Item getItem() {
        return item;
    }

    public View getRoot() {
        return itemView;
    }
}
