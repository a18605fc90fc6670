package app.onboarding

import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel

/**
 * The interactor reports through these callbacks: either the loaded target and user, or a failure.
 */
interface OnboardingInteractorListener {

    fun onTargetsLoaded(target: NutritionTargetModel?, user: UserModel?)

    fun onError(error: Throwable)
}
