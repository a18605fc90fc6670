// Stands in for ExoPlayer's data-source factories under renamed names: m_2 bandwidth meter, n_2 DefaultDataSource (c = addTransferListener), o_2 DefaultDataSourceFactory (a context, b listener, c base factory), q_2 DefaultHttpDataSource factory (a = create).
package vj

import android.content.Context
import android.util.SparseArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Clock

class m_2(
    private val context: Context?,
    private val initialBitrates: SparseArray<Long>,
    private val slidingWindowMaxWeight: Int,
    private val clock: Clock,
    private val resetOnNetworkTypeChange: Boolean,
) {
    /** The meter, built for the context given here when none was given at construction. */
    fun meter(fallback: Context): DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(context ?: fallback).apply {
        for (i in 0 until initialBitrates.size()) setInitialBitrateEstimate(initialBitrates.keyAt(i), initialBitrates.valueAt(i))
        setSlidingWindowMaxWeight(slidingWindowMaxWeight)
        setClock(clock)
        setResetOnNetworkTypeChange(resetOnNetworkTypeChange)
    }.build()
}

class n_2 private constructor(private val real: DefaultDataSource) : DataSource by real {
    constructor(context: Context, base: DataSource) : this(DefaultDataSource(context, base))
    fun c(listener: TransferListener) = real.addTransferListener(listener)
}

class o_2(@JvmField val a: Context, meter: m_2, @JvmField val c: q_2) {
    @JvmField val b: TransferListener? = meter.meter(a)
}

class q_2(private val userAgent: String, private val listener: TransferListener?) {
    fun a(): DataSource = DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(listener).createDataSource()
}
