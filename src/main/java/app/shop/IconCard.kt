/*
 * Badge-count button models whose start and end variants differ only by type.
 */
package app.shop

import app.mvp.ComponentModels.ButtonModel

sealed class IconCard(badgeCount: Int) : ButtonModel(badgeCount = badgeCount) {
    class EndIconCard(badgeCount: Int) : IconCard(badgeCount)

    class StartIconCard(badgeCount: Int) : IconCard(badgeCount)
}
