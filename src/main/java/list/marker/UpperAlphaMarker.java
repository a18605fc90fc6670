/*
 * Labels list items with letters derived from a one-based number, spanned with this marker.
 */
package list.marker;

import android.text.Spannable;
import android.text.SpannableString;

public class UpperAlphaMarker extends ListMarker {

    @Override
    public CharSequence formatLabel(int num) {
        // num is one-based, so num 1 becomes index 0 and the label "A. ".
        SpannableString marker = new SpannableString(toLetters(num - 1) + ". ");
        marker.setSpan(this, 0, marker.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return marker;
    }

    // Zero-based index to letters: 0 -> A, 25 -> Z, 26 -> AA, ...
    public final CharSequence toLetters(int num) {
        if(num < 26) {
            // 65 is the character code of A.
            return Character.toString((char)(num + 65));

        } else {
            // For 27, 27/26 - 1 = 0 gives A and 27 % 26 = 1 gives B, making AB.
            return (toLetters(num/26 - 1)).toString() + toLetters(num%26);
        }
    }

    @Override
    public CharSequence getSymbol() { return "A"; }
}
