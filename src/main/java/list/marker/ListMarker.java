/*
 * Base marker with an empty label and symbol, which subclasses supply.
 */
package list.marker;

public class ListMarker {

    public CharSequence formatLabel(int num) { return ""; }

    public CharSequence getSymbol() { return ""; }
}
