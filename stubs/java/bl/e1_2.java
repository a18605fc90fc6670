// Stands in for a Firebase Analytics measurement task under its renamed name: kind 0 sets the user id.
package bl;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class e1_2 implements Runnable {
  private final FirebaseAnalytics.Measurement measurement;
  private final String value;
  private final int kind;

  public e1_2(FirebaseAnalytics.Measurement measurement, String value, int kind) {
    this.measurement = measurement;
    this.value = value;
    this.kind = kind;
  }

  @Override public void run() {
    if (kind == 0) measurement.userId = value;
  }
}
