/*
 * Produces a bullet-and-space list label with this marker attached as a span over the whole label,
 * and num is ignored.
 */
package list.marker;

import android.text.Spannable;
import android.text.SpannableString;

public class BulletMarker extends ListMarker {

    @Override
    public CharSequence formatLabel(int num) {
        SpannableString marker = new SpannableString("\u2022 ");
        marker.setSpan(this, 0, marker.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return marker;
    }

    @Override
    public CharSequence getSymbol() { return "*"; }
}
