// Stands in for Play services' ObjectWrapper under its renamed name.
package rk;

public final class d_2 {
  private final Object a;

  public d_2(Object a) { this.a = a; }

  /** unwrap: the wrapped object, or null for anything else. */
  public static Object m(Object wrapper) { return wrapper instanceof d_2 ? ((d_2) wrapper).a : null; }
}
