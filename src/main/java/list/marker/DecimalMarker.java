/*
 * Builds a numeric list label, for example num 3 gives "3. ", spanned end to end with this marker
 * object.
 */
package list.marker;

import android.text.Spannable;
import android.text.SpannableString;

public class DecimalMarker extends ListMarker {

    @Override
    public CharSequence formatLabel(int num) {
        SpannableString marker = new SpannableString(num + ". ");
        marker.setSpan(this, 0, marker.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return marker;
    }

    @Override
    public CharSequence getSymbol() { return "1"; }
}
