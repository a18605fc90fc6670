// Stand-in for Groupie's Section: an optional header, child groups and an optional footer.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section extends NestedGroup {
    private Group header;
    private Group footer;
    private final List<Group> children = new ArrayList<>();

    public Section() {
        this(null, new ArrayList<>());
    }

    public Section(@Nullable Group header) {
        this(header, new ArrayList<>());
    }

    public Section(@NonNull Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        this.header = header;
        if (header != null) attach(header);
        for (Group child : children) attach(child);
        this.children.addAll(children);
    }

    private List<Group> all() {
        List<Group> list = new ArrayList<>(children.size() + 2);
        if (header != null) list.add(header);
        list.addAll(children);
        if (footer != null) list.add(footer);
        return list;
    }

    @Override
    public int getGroupCount() {
        return all().size();
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return all().get(position);
    }

    /** The child groups, without header and footer. */
    @NonNull
    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    public void add(@NonNull Group group) {
        attach(group);
        children.add(group);
        notifyChanged();
    }

    public void add(int position, @NonNull Group group) {
        attach(group);
        children.add(position, group);
        notifyChanged();
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) attach(group);
        children.addAll(groups);
        notifyChanged();
    }

    public void addAll(int position, @NonNull Collection<? extends Group> groups) {
        for (Group group : groups) attach(group);
        children.addAll(position, groups);
        notifyChanged();
    }

    public void remove(@NonNull Group group) {
        if (children.remove(group)) {
            detach(group);
            notifyChanged();
        }
    }

    public void removeAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) remove(group);
    }

    /** Replaces the child groups with the given ones. */
    public void update(@NonNull Collection<? extends Group> groups) {
        // Unlike Groupie's Section, which diffs the old and new children and reports only the
        // changed ranges, this stub detaches and reattaches every child and calls notifyChanged
        // once for the whole section.
        for (Group group : children) detach(group);
        children.clear();
        for (Group group : groups) attach(group);
        children.addAll(groups);
        notifyChanged();
    }

    public void clear() {
        update(new ArrayList<Group>());
    }

    public void setHeader(@NonNull Group group) {
        // Groupie's Section throws on a null header and points callers to removeHeader, but this
        // stub has no such check.
        if (header != null) detach(header);
        header = group;
        attach(group);
        notifyChanged();
    }

    public void removeHeader() {
        if (header != null) detach(header);
        header = null;
        notifyChanged();
    }

    public void setFooter(@NonNull Group group) {
        if (footer != null) detach(footer);
        footer = group;
        attach(group);
        notifyChanged();
    }

    public void removeFooter() {
        if (footer != null) detach(footer);
        footer = null;
        notifyChanged();
    }
}
