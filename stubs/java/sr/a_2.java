// Stands in for Branch's BranchEvent under its renamed name; logging hands it to the local session stand-in.
package sr;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
  /** The standard event's ordinal. */
  public final int type;
  /** True for a standard event. */
  public boolean b = true;
  public io.branch.referral.util.CurrencyType currency;
  public final List<qr.a_2> f = new ArrayList<>();
  public final Map<String, String> custom = new HashMap<>();

  public a_2(int type) { this.type = type; }

  /** setCurrency */
  public a_2 b(io.branch.referral.util.CurrencyType currency) {
    this.currency = currency;
    return this;
  }

  /** addCustomDataProperty */
  public a_2 a(String key, String value) {
    custom.put(key, value);
    return this;
  }

  /** Builds the request that logs this event. */
  public rr.d_2.Request a_3(Context context, int requestType) {
    return session -> {};
  }
}
