// Stand-in for the Groupie RecyclerView library (com.xwray.groupie), because no version of it is
// served by a registry reachable here (tried com.xwray:groupie 2.8.1 and
// com.github.lisawray.groupie:groupie 2.10.1). The view holder of one item's view.
package com.xwray.groupie;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item<?> item;

    public GroupieViewHolder(View rootView) {
        super(rootView);
    }

    public Item<?> getItem() {
        return item;
    }

    void setItem(Item<?> item) {
        this.item = item;
    }
}
