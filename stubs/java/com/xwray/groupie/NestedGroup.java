// Stand-in for Groupie's NestedGroup: a Group made of child Groups, passing their changes up.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

/**
 * Only whole-group and single-item changes pass up here; Groupie's NestedGroup also forwards
 * inserts, removals, moves and range changes from its children, each shifted by the items before
 * that child as onItemChanged is.
 */
public abstract class NestedGroup implements Group, GroupDataObserver {
    private final List<GroupDataObserver> observers = new ArrayList<>();

    public abstract int getGroupCount();

    @NonNull
    public abstract Group getGroup(int position);

    public int getPosition(@NonNull Group group) {
        for (int i = 0; i < getGroupCount(); i++) if (getGroup(i) == group) return i;
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) count += getGroup(i).getItemCount();
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int size = group.getItemCount();
            if (position < start + size) return group.getItem(position - start);
            start += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + start + " items");
    }

    @Override
    public int getPosition(@NonNull Item item) {
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int index = group.getPosition(item);
            if (index >= 0) return start + index;
            start += group.getItemCount();
        }
        return -1;
    }

    protected int getItemCountBeforeGroup(@NonNull Group group) {
        int count = 0;
        for (int i = 0; i < getGroupCount() && getGroup(i) != group; i++) count += getGroup(i).getItemCount();
        return count;
    }

    protected void attach(@NonNull Group group) {
        group.registerGroupDataObserver(this);
    }

    protected void detach(@NonNull Group group) {
        group.unregisterGroupDataObserver(this);
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
        observers.remove(observer);
    }

    /** Tells the observers that this group's items changed. */
    public void notifyChanged() {
        for (GroupDataObserver observer : new ArrayList<>(observers)) observer.onChanged(this);
    }

    @Override
    public void onChanged(@NonNull Group group) {
        notifyChanged();
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position) {
        int offset = getItemCountBeforeGroup(group);
        for (GroupDataObserver observer : new ArrayList<>(observers)) observer.onItemChanged(this, offset + position);
    }
}
