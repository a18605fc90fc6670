// Stands in for Branch's BranchError under its renamed name.
package wk;

public class a2_2 {
  public final String message;
  public final int code;

  public a2_2(String message, int code) {
    this.message = message;
    this.code = code;
  }
}
