// Stand-in for StickyHeaders' StickyHeaders (the library is not served): an adapter that names its header rows.
package com.jay.widget;

import android.view.View;

public interface StickyHeaders {
    boolean isStickyHeader(int position);

    interface ViewSetup {
        void setupStickyHeaderView(View stickyHeader);

        void teardownStickyHeaderView(View stickyHeader);
    }
}
