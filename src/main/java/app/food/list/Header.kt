/*
 * Header model holding the left and right icon button lists.
 */
package app.food.list

import java.io.Serializable

data class Header(
    val leftButtons: List<IconButton>,
    val rightButtons: List<IconButton>,
) : Serializable
