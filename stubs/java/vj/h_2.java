// Stands in for ExoPlayer's DataSource and DataSource.Factory (a_2, a = createDataSource) under renamed names.
package vj;

import com.google.android.exoplayer2.upstream.DataSource;

public interface h_2 extends DataSource {
    interface a_2 extends DataSource.Factory {
        DataSource a();

        @Override
        default DataSource createDataSource() { return a(); }
    }
}
