/*
 * Landing screen state: idle, or showing one page item.
 */
package app.landing

sealed class LandingState {
    object Idle : LandingState()
    class Showing(val item: PageItem) : LandingState()
}
