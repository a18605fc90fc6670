/*
 * Passes RxJava results on to the interactor's presenter. A Pair of value holders becomes
 * onTargetsLoaded, and anything else becomes onError. If the presenter is null, the result is
 * dropped.
 */
package app.onboarding

import app.api.ValueHolder
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.onboarding.OnboardingInteractor
import kotlin.Pair
import io.reactivex.rxjava3.functions.Consumer

/**
 * Forwards the interactor's results to its presenter; [kind] 0 handles loaded data, others handle errors.
 */
class OnboardingInteractorObserver(
    private val onboardingInteractor: OnboardingInteractor,
    private val kind : Int
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        when(kind) {
            // The pair's first holds the user and its second the target, so they are swapped to
            // match the callback's order. A value of any other shape throws ClassCastException.
            0 -> onboardingInteractor.presenter?.onTargetsLoaded(((t as Pair<ValueHolder<*>,ValueHolder<*>>).second as ValueHolder<*>).value as NutritionTargetModel?, ((t as Pair<ValueHolder<*>,ValueHolder<*>>).first as ValueHolder<*>).value as UserModel?)
            else -> onboardingInteractor.presenter?.onError(t as Throwable)
        }
    }
}
