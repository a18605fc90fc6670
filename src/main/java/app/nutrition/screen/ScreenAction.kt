/*
 * Screen actions, where the GRID variant wraps one ScreenContent.
 */
package app.nutrition.screen

sealed class ScreenAction {
    data class GRID(val state: ScreenContent) : ScreenAction()
}
