// Stands in for Branch's BranchUniversalObject under its renamed name (fields named as the code uses them).
package qr;

public class a_2 {
  /** canonical identifier, canonical url, title, description, image url */
  public String a;
  public String b;
  public String c;
  public String d;
  public String e;
  /** content metadata */
  public sr.b_2 f;
}
