// Stand-in for the Groupie RecyclerView library (com.xwray.groupie), because no version of it is
// served by a registry reachable here (tried com.xwray:groupie 2.8.1 and
// com.github.lisawray.groupie:groupie 2.10.1). Told when a group's items change.
package com.xwray.groupie;

public interface GroupDataObserver {
    void onChanged(Group group);
}
