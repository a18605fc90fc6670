package user.repository

import com.calnolix.calnolix.models.user.UserEntity
import com.calnolix.calnolix.models.user.UserMapper
import com.calnolix.calnolix.models.user.UserModel
import app.api.ValueHolder

/**
 * Used by fetchUsers; the holder's value goes to UserMapper as is; an empty one gives an empty result.
 */
internal object ListUserMapper : Function1<ValueHolder<UserEntity>, UserModel?> {
  override fun invoke(user: ValueHolder<UserEntity>): UserModel? {
    val UserMapper = UserMapper
    return UserMapper.mapFromEntityToModel(user.value)
  }
}
