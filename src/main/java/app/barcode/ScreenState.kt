/*
 * Fixed set of screen states, each a singleton object compared by identity.
 */
package app.barcode

sealed class ScreenState {
    object DefaultScreenState : ScreenState()

    object SectionsScreenState : ScreenState()
    object ShopScreenState : ScreenState()
    object OnboardingScreenState : ScreenState()
    object PagerScreenState : ScreenState()
}
