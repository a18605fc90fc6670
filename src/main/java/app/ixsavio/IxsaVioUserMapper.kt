package app.ixsavio

import app.api.ValueHolder
import com.calnolix.calnolix.models.user.UserModel
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a user emission to the profile's starting weight; a user or profile without one gives 0.
 */
object IxsaVioUserMapper {
    @JvmField
    val toWeight: Function<Any?, Double> = Function { holder ->
        ((holder as ValueHolder<*>).value as UserModel?)?.fitnessProfile?.startingWeight ?: 0.0
    }
}
