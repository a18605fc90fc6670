/*
 * Calls each function with the same argument in array order and returns the first non-null result,
 * or null if none gives one or the array is empty.
 */
package app.filter2

class FirstNonNullApply(val functions: Array<(Any?) -> Any?>) : Function1<Any?, Any?> {
  public override fun invoke(param: Any?): Any? {
    val invokeWith = InvokeWith(param)
    var result: Any?
    for (f in functions) {
      result = invokeWith(f)
      if (result !== null) return result
    }
    return null
  }

  class InvokeWith(val param: Any?) : Function1<(Any?) -> Any?, Any?> {
    public override fun invoke(f: (Any?) -> Any?): Any?= f(param)
  }
}
