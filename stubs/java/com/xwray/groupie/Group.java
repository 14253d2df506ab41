// Stand-in for the Groupie RecyclerView library (com.xwray.groupie), because no version of it is
// served by a registry reachable here (tried com.xwray:groupie 2.8.1 and
// com.github.lisawray.groupie:groupie 2.10.1). A group is a run of items shown in order.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item<?> getItem(int position);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
