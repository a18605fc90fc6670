// Stands in for Dagger Android's AndroidInjector and HasAndroidInjector (dagger-android is not served).
package dagger.android

interface AndroidInjector<T> {
    fun inject(instance: T)
}

interface HasAndroidInjector {
    fun androidInjector(): AndroidInjector<Any>?
}
