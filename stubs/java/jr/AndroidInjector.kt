// Stands in for Dagger Android's AndroidInjector and HasAndroidInjector under renamed names.
package jr

interface AndroidInjector<T> {
    fun inject(instance: T)
}

interface AndroidInjectorProvider {
    fun androidInjector(): AndroidInjector<Any>?
}
