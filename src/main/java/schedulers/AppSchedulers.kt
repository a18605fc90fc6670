package schedulers

class AppSchedulers() : SchedulerProvider {


  /**
   * Calls b() on every request, while io2 reads the property b instead.
   */
  override fun computation() = rt.a_2.b()

  override fun io2() = ou.a_2.b
}
