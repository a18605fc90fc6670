// Stands in for Branch's ContentMetadata under its renamed name (fields named as the code uses them).
package sr;

import java.util.HashMap;

public class b_2 {
  /** content schema */
  public int a;
  /** quantity, price, currency, sku, product name and brand */
  public Double b;
  public Double c;
  public io.branch.referral.util.CurrencyType d;
  public String e;
  public String f;
  public String g;
  /** product category and condition */
  public int h;
  public int i;
  /** street, city, region, country and postal code */
  public String o;
  public String p;
  public String q;
  public String r;
  public String s;
  /** latitude and longitude */
  public Double t;
  public Double u_3;
  /** custom metadata */
  public final HashMap<String, String> w = new HashMap<>();
}
