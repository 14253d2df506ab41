// Stand-in for the Groupie RecyclerView library (com.xwray.groupie), because no version of it is
// served by a registry reachable here (tried com.xwray:groupie 2.8.1 and
// com.github.lisawray.groupie:groupie 2.10.1). A section: an optional header, then its child groups, or its placeholder while they have no
// items; with hideWhenEmpty set, an empty section shows nothing at all.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps header, child groups, placeholder and hideWhenEmpty, and works out which of them are shown
 * each time it is counted or asked for an item. Every change, an update included, goes to its
 * observers as a single change of the whole group. Groupie's own Section instead diffs the new
 * children with DiffUtil on update and sends item-range insert, remove and change notices.
 */
public class Section implements Group, GroupDataObserver {
    private final List<Group> children = new ArrayList<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();
    private Group header;
    private Group placeholder;
    private boolean hideWhenEmpty;

    public void setHeader(Group header) {
        if (this.header != null) this.header.unregisterGroupDataObserver(this);
        this.header = header;
        if (header != null) header.registerGroupDataObserver(this);
        notifyChanged();
    }

    public void setPlaceholder(Group placeholder) {
        if (this.placeholder != null) this.placeholder.unregisterGroupDataObserver(this);
        this.placeholder = placeholder;
        if (placeholder != null) placeholder.registerGroupDataObserver(this);
        notifyChanged();
    }

    public void setHideWhenEmpty(boolean hideWhenEmpty) {
        this.hideWhenEmpty = hideWhenEmpty;
        notifyChanged();
    }

    public void add(Group group) {
        children.add(group);
        group.registerGroupDataObserver(this);
        notifyChanged();
    }

    public void clear() {
        for (Group child : children) child.unregisterGroupDataObserver(this);
        children.clear();
        notifyChanged();
    }

    /** Replaces the child groups with the given ones. */
    public void update(Collection<? extends Group> groups) {
        for (Group child : children) child.unregisterGroupDataObserver(this);
        children.clear();
        children.addAll(groups);
        for (Group child : children) child.registerGroupDataObserver(this);
        notifyChanged();
    }

    private boolean isBodyEmpty() {
        for (Group child : children) {
            if (child.getItemCount() > 0) return false;
        }
        return true;
    }

    private List<Group> shownGroups() {
        List<Group> shown = new ArrayList<>();
        boolean empty = isBodyEmpty();
        if (empty && hideWhenEmpty) return shown;
        if (header != null) shown.add(header);
        if (empty && placeholder != null) {
            shown.add(placeholder);
        } else {
            shown.addAll(children);
        }
        return shown;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : shownGroups()) count += group.getItemCount();
        return count;
    }

    @Override
    public Item<?> getItem(int position) {
        int offset = position;
        for (Group group : shownGroups()) {
            if (offset < group.getItemCount()) return group.getItem(offset);
            offset -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onChanged(Group group) {
        notifyChanged();
    }

    private void notifyChanged() {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onChanged(this);
        }
    }
}
