/*
 * Marks food detail listeners as a MessageView, adding no members of its own.
 */
package app.fooddetail

import app.mvp.MessageView

interface FoodDetailListener: MessageView
