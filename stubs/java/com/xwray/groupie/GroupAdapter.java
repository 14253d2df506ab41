// Stand-in for the Groupie RecyclerView library (com.xwray.groupie), because no version of it is
// served by a registry reachable here (tried com.xwray:groupie 2.8.1 and
// com.github.lisawray.groupie:groupie 2.10.1). A RecyclerView adapter over groups: its rows are the items of its groups in order; each row's
// view is inflated from its item's layout and bound by the item. Any change in a group redraws the list.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    /** For each layout (view type), the last item asked about, which makes view holders of that type. */
    private final Map<Integer, Item<?>> itemsByLayout = new HashMap<>();

    public void add(Group group) {
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyDataSetChanged();
    }

    public Item<?> getItem(int position) {
        int offset = position;
        for (Group group : groups) {
            if (offset < group.getItemCount()) return group.getItem(offset);
            offset -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only "
                + getItemCount() + " items");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Item<?> item = getItem(position);
        itemsByLayout.put(item.getLayout(), item);
        return item.getLayout();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Item<?> item = itemsByLayout.get(viewType);
        if (item == null) {
            throw new IllegalStateException("No item with layout " + viewType);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(VH holder, int position) {
        Item item = getItem(position);
        holder.setItem(item);
        item.bind(holder, position);
    }

    @Override
    public void onChanged(Group group) {
        notifyDataSetChanged();
    }
}
