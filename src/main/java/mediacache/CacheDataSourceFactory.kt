package mediacache

import android.content.Context
import android.util.SparseArray
import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import vj.h_2
import vj.m_2
import vj.n_2
import vj.o_2
import vj.q_2
import app.threads.c_2

class CacheDataSourceFactory(
    context: Context
) : h_2.a_2 {

    val cache: Cache
    val dataSourceFactory: o_2

    init {
        cache = RootApp.videoCache!!
        val userAgent = context.getString(R.string.app_name)

        dataSourceFactory = o_2(
            context,
            m_2(null, SparseArray<Long>(), 2000, c_2.a, false),
            q_2(userAgent, null)
        )
    }

    override fun a(): com.google.android.exoplayer2.upstream.DataSource {
        // Each call builds its own upstream source, so returned data sources share no read state.
        // The listener is attached only when one exists.
        val upstream = n_2(dataSourceFactory.a, dataSourceFactory.c.a())
        val listener = dataSourceFactory.b
        if (listener != null) {
            upstream.c(listener)
        }
        // Its own file reader and cache sink too. Cache files are split at 90 MiB (94,371,840
        // bytes), and writes are buffered 20 KiB (20,480 bytes) at a time. flags = 2: ignore the
        // cache after a cache error
        return CacheDataSource(
            cache,
            upstream,
            FileDataSource(),
            CacheDataSink(cache, 90 * 1024 * 1024L, 20 * 1024),
            2,
            null,
            null
        )
    }
}
