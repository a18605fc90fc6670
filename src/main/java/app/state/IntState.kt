/*
 * Button models holding an integer, in Selected and Unselected variants.
 */
package app.state

import app.mvp.ComponentModels

sealed class IntState(value: Int)  : ComponentModels.ButtonModel(null,value) {
    class Selected(value:Int) : IntState(value)
    class Unselected(value:Int) : IntState(value)
}
