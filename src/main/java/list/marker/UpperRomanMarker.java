/*
 * Labels list items with upper-case Roman numerals built greedily from a TreeMap of values to
 * symbols, with the whole label spanned by this marker.
 */
package list.marker;

import android.text.Spannable;
import android.text.SpannableString;

import java.util.TreeMap;

public class UpperRomanMarker extends ListMarker {

    /**
     * Holds subtractive pairs such as 900 and 4, so largest-first lookup yields forms like CM and
     * IV.
     */
    public final TreeMap<Integer, String> romanValues = new TreeMap<>();

    public UpperRomanMarker() {
        romanValues.put(1000, "M");
        romanValues.put(900, "CM");
        romanValues.put(500, "D");
        romanValues.put(400, "CD");
        romanValues.put(100, "C");
        romanValues.put(90, "XC");
        romanValues.put(50, "L");
        romanValues.put(40, "XL");
        romanValues.put(10, "X");
        romanValues.put(9, "IX");
        romanValues.put(5, "V");
        romanValues.put(4, "IV");
        romanValues.put(3, "III");
        romanValues.put(2, "II");
        romanValues.put(1, "I");
    }

    @Override
    public CharSequence formatLabel(int num) {
        SpannableString marker = new SpannableString(toRoman(num) + ". ");
        marker.setSpan(this, 0, marker.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return marker;

    }

    public CharSequence toRoman(int num) {
        // A null floorKey fails when unboxed into the int roman, throwing the NullPointerException
        // caught below.
        try {
            // floorKey picks the largest value not above num: for 14 it is 10, giving X, then
            // toRoman(4) hits 4 exactly, making XIV.
            int roman = romanValues.floorKey(num);
            if (num == roman) return romanValues.get(num);
            // num - roman is at least 1 here, since equality returned above, so only an initial
            // num below 1 reaches the catch.
            return romanValues.get(roman) + toRoman(num - roman);
        } catch (NullPointerException e) {
            // floorKey has no entry for values below 1
            return " ";
        }
    }

    @Override
    public CharSequence getSymbol() { return "I"; }
}
