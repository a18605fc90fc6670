// Stand-ins for ExoPlayer's upstream classes under renamed names, each handing its work to the served ExoPlayer:
// DataSource with its Factory (h_2, h_2.a_2), DefaultDataSource (n_2),
// DefaultDataSourceFactory (o_2) and DefaultHttpDataSource.Factory (q_2); DefaultBandwidthMeter (m_2) is in m_2.java.
package vj

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener

interface h_2 : DataSource {
    interface a_2 : DataSource.Factory {
        fun a(): DataSource
        override fun createDataSource(): DataSource = a()
    }
}

class n_2 private constructor(private val source: DefaultDataSource) : DataSource by source {
    constructor(context: Context, base: DataSource) : this(DefaultDataSource(context, base))
    fun c(listener: TransferListener) = source.addTransferListener(listener)
}

class o_2(@JvmField val a: Context, @JvmField val b: TransferListener?, @JvmField val c: h_2.a_2)

class q_2(private val userAgent: String?, private val listener: TransferListener?) : h_2.a_2 {
    override fun a(): DataSource = DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(listener).createDataSource()
}
