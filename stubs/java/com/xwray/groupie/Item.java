// Stand-in for the Groupie RecyclerView library (com.xwray.groupie), because no version of it is
// served by a registry reachable here (tried com.xwray:groupie 2.8.1 and
// com.github.lisawray.groupie:groupie 2.10.1). One row: its layout, its view holder and how its view is bound. An item is a group of one.
package com.xwray.groupie;

import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    /** Ids handed to items made without one: counting up from far below any id callers give. */
    private static final AtomicLong AUTO_ID = new AtomicLong(Long.MIN_VALUE / 2);

    private final long id;
    private final List<GroupDataObserver> observers = new ArrayList<>();

    public Item() {
        this(AUTO_ID.getAndIncrement());
    }

    public Item(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item<?> getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
        }
        return this;
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver observer) {
        observers.remove(observer);
    }

    /** Tells the groups and adapter holding this item that it must be bound again. */
    public void notifyChanged() {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onChanged(this);
        }
    }
}
