package app.ixsavio

import app.api.ValueHolder
import com.calnolix.calnolix.models.user.UserModel
import ut.o_2

/**
 * Maps a user emission to the profile's starting weight; a user or profile without one gives 0.
 */
object IxsaVioUserMapper {
    @JvmField
    val toWeight: o_2<Any?, Double> = o_2 { holder ->
        ((holder as ValueHolder<*>).value as UserModel?)?.fitnessProfile?.startingWeight ?: 0.0
    }
}
