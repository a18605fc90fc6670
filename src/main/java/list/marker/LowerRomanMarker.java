/*
 * Lowercases the upper-case Roman label, so num 4 gives "iv. ", returning a plain String without
 * the span.
 */
package list.marker;

import android.text.SpannableString;

public class LowerRomanMarker extends UpperRomanMarker {

    @Override
    public CharSequence formatLabel(int num) {
        return ((SpannableString) super.formatLabel(num)).toString().toLowerCase();
    }

    @Override
    public CharSequence getSymbol() { return "i"; }
}
