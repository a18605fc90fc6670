// Stand-in for Groupie's GroupAdapter: a RecyclerView adapter over a list of Groups.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Every add, addAll, remove, clear and update redraws the whole list with notifyDataSetChanged, so
 * RecyclerView plays no insert, remove or move animations. Groupie instead notifies the exact item
 * ranges that changed, and for update it diffs the old and new items with DiffUtil.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private int spanCount = 1;
    private Item lastItemForViewTypeLookup;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            try {
                return getItem(position).getSpanSize(spanCount, position);
            } catch (IndexOutOfBoundsException e) {
                return spanCount;
            }
        }
    };

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = itemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        @SuppressWarnings("unchecked") VH holder = (VH) item.createViewHolder(itemView);
        return holder;
    }

    private Item itemForViewType(int viewType) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == viewType) return lastItemForViewTypeLookup;
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) return item;
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        getItem(position).bind(holder, position, payloads, onItemClickListener, onItemLongClickListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull VH holder) {
        Item item = holder.getItem();
        if (item != null) item.unbind(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull VH holder) {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @NonNull
    public Item getItem(int position) {
        int start = 0;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (position < start + size) return group.getItem(position - start);
            start += size;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + start + " items");
    }

    @NonNull
    public Item getItem(@NonNull VH holder) {
        return holder.getItem();
    }

    public int getAdapterPosition(@NonNull Item item) {
        int start = 0;
        for (Group group : groups) {
            int index = group.getPosition(item);
            if (index >= 0) return start + index;
            start += group.getItemCount();
        }
        return -1;
    }

    public int getAdapterPosition(@NonNull Group group) {
        int start = 0;
        for (Group g : groups) {
            if (g == group) return start;
            start += g.getItemCount();
        }
        return -1;
    }

    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Group getTopLevelGroup(int position) {
        return groups.get(position);
    }

    @NonNull
    public Group getGroupAtAdapterPosition(int position) {
        int start = 0;
        for (Group group : groups) {
            if (position < start + group.getItemCount()) return group;
            start += group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + start + " items");
    }

    public void add(@NonNull Group group) {
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyDataSetChanged();
    }

    public void add(int index, @NonNull Group group) {
        group.registerGroupDataObserver(this);
        groups.add(index, group);
        notifyDataSetChanged();
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        for (Group group : newGroups) group.registerGroupDataObserver(this);
        groups.addAll(newGroups);
        notifyDataSetChanged();
    }

    public void remove(@NonNull Group group) {
        if (groups.remove(group)) {
            group.unregisterGroupDataObserver(this);
            notifyDataSetChanged();
        }
    }

    public void removeGroupAtAdapterPosition(int position) {
        remove(getGroupAtAdapterPosition(position));
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        notifyDataSetChanged();
    }

    /** Replaces all groups with the given ones. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        for (Group group : newGroups) group.registerGroupDataObserver(this);
        groups.addAll(newGroups);
        notifyDataSetChanged();
    }

    /** Replaces all groups with the given ones; moves are not animated separately here. */
    public void update(@NonNull Collection<? extends Group> newGroups, boolean detectMoves) {
        update(newGroups);
    }

    /** Replaces all groups with the given ones; here done at once on the calling thread. */
    public void updateAsync(@NonNull List<? extends Group> newGroups) {
        update(newGroups);
    }

    @Override
    public void onChanged(@NonNull Group group) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemChanged(start + position);
        else notifyDataSetChanged();
    }
}
