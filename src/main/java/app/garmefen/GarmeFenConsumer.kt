/*
 * Routes Rx emissions to the interactor's view, and the branch number picks which view method
 * receives the value. While view is null, nothing happens.
 */
package app.garmefen

import app.api.ValueHolder
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.garmeFen.GarmeFenInteractor

class GarmeFenConsumer(private val interactor : GarmeFenInteractor, private val branch : Int) : io.reactivex.rxjava3.functions.Consumer<Any> {
    /**
     * Payload per branch: 0 a Boolean, 1 a Pair of meal items and a ValueHolder of the user, any
     * other number a Throwable. A payload of the wrong type throws ClassCastException.
     */
    override fun accept(any: Any?) {
        when(branch) {
            0 ->  interactor.view?.setLoading(any as Boolean)
            1 -> {
                interactor.view?.showMealItems(
                    (any as Pair<*,*>).component1() as List<com.calnolix.calnolix.models.mealItem.MealItemModel>,
                    ((any as Pair<*,*>).component2() as ValueHolder<*>).value as UserModel?)
            }
            2 -> interactor.view?.onLoadError(any as Throwable)
            3 -> interactor.view?.onSaveError(any as Throwable)
            4 -> interactor.view?.onFoodLogError(any as Throwable)
            else -> interactor.view?.onDeleteError(any as Throwable)
        }

    }
}
