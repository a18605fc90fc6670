package app.carousel

import app.decor.SpacingItemDecoration
import app.screen.ScreenUtils

/**
 * Spacing of a horizontal store carousel: a 20dp gap before every card and after the last one.
 */
class CarouselItemDecoration : SpacingItemDecoration(
    ScreenUtils.dpToPx(20f),
    SpacingItemDecoration.DisplayMode.HORIZONTAL
)
