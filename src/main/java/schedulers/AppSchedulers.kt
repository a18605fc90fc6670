package schedulers

class AppSchedulers() : SchedulerProvider {


  /**
   * Calls b() on every request, while io reads the property b instead.
   */
  override fun main() = rt.a_2.b()

  override fun io() = ou.a_2.b
}
