/*
 * Chooses a drawable for a log section from its sectionNumber: 0 through 7 each map to their own
 * food icon, while null or any other number gets the fork-and-knife icon.
 */
@file:JvmName("LogSectionModelKt")

package com.calnolix.calnolix.models.logSection

import com.calnolix.calnolix.R

val LogSectionModel.icon: Int
    get() = when(sectionNumber) {
        0 -> R.drawable.common_icon_eggs_color
        1 -> R.drawable.common_icon_fish_color
        2 -> R.drawable.common_icon_cooking_pot_color
        3 -> R.drawable.common_icon_grapes_color
        4 -> R.drawable.common_icon_broccoli_color
        5 -> R.drawable.common_icon_avocado_color
        6 -> R.drawable.common_icon_pineapple_color
        7 -> R.drawable.common_icon_carrot_color
        else -> R.drawable.common_icon_fork_and_knife_color
    }
