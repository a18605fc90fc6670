/*
 * Lowercases the upper-case letter label, so num 2 gives "b. ", returning a plain String without
 * the span.
 */
package list.marker;

import android.text.SpannableString;

public class LowerAlphaMarker extends UpperAlphaMarker {

    @Override
    public CharSequence formatLabel(int num) {
        return ((SpannableString) super.formatLabel(num)).toString().toLowerCase();
    }

    @Override
    public CharSequence getSymbol() { return "a"; }
}
