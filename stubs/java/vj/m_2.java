// Stands in for ExoPlayer's DefaultBandwidthMeter under its renamed name; the served meter does the measuring.
package vj;

import android.content.Context;
import android.util.SparseArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Clock;

public final class m_2 implements TransferListener {
  private final DefaultBandwidthMeter meter;

  public m_2(Context context, SparseArray<Long> estimates, int slidingWindowMaxWeight, Clock clock, boolean resetOnNetworkTypeChange) {
    DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
    for (int i = 0; i < estimates.size(); i++) builder.setInitialBitrateEstimate(estimates.keyAt(i), estimates.valueAt(i));
    meter = builder.setSlidingWindowMaxWeight(slidingWindowMaxWeight).setClock(clock)
        .setResetOnNetworkTypeChange(resetOnNetworkTypeChange).build();
  }

  @Override public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    meter.onTransferInitializing(source, dataSpec, isNetwork);
  }

  @Override public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    meter.onTransferStart(source, dataSpec, isNetwork);
  }

  @Override public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
    meter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
  }

  @Override public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    meter.onTransferEnd(source, dataSpec, isNetwork);
  }
}
