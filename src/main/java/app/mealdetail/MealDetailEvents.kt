/*
 * Marks the meal detail event sink as a MessageView with no members of its own.
 */
package app.mealdetail

import app.mvp.MessageView

interface MealDetailEvents : MessageView
