// Stand-in for Groupie's GroupDataObserver: receives the changes of a Group.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface GroupDataObserver {
    void onChanged(@NonNull Group group);

    void onItemChanged(@NonNull Group group, int position);
}
