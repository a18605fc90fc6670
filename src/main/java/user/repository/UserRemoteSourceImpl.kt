/*
 * Implements the remote user calls over the injected userApi, wrapping arguments in generated
 * payloads and passing write results through mapHttpErrorsSingle. getUser2 hands the raw response
 * to DispatchFunction, and fetchVisitorId bridges a callback-based provider into a Single.
 */
package user.repository

import com.calnolix.codegen.apis.AuthApi
import com.calnolix.codegen.apis.UserApi
import com.calnolix.codegen.models.SetContactInfoPayload
import com.calnolix.codegen.models.SetMongoRealmIdPayload
import com.calnolix.codegen.models.SetReferrerPayload
import com.calnolix.codegen.models.SetUnitsPayload
import com.calnolix.calnolix.models.user.UserModel
import app.functions.DispatchFunction
import app.model.unit.HeightUnitOption
import app.injection.ApiInjectable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.search.mapHttpErrorsSingle
import visitor.VisitorIdProvider
import app.model.unit.WeightUnit
import java.util.concurrent.TimeUnit

class UserRemoteSourceImpl : ApiInjectable(), UserRemoteSource {

  /**
   * Both lateinit APIs must be assigned before any call; reading an unassigned one throws
   * UninitializedPropertyAccessException.
   */
  lateinit var authApi: AuthApi
  lateinit var userApi: UserApi

  override fun setUnits2(weightUnit: WeightUnit, heightUnit: HeightUnitOption): Completable {
    val weightUnitValue = weightUnit.value
    val heightUnitValue = heightUnit.value
    // The payload takes height first, then weight, the reverse of this method's parameter order.
    val payload = SetUnitsPayload(heightUnitValue, weightUnitValue)
    return userApi.setUnits(payload)
        .mapHttpErrorsSingle()
  }

  override fun setMongoRealmId2(mongoId: String): Completable {
    val payload = SetMongoRealmIdPayload(mongoId)
    return userApi.setMongoRealmId(payload).mapHttpErrorsSingle()
  }

  override fun getUser2(): Single<UserModel> {
    val userApiUserInfo = userApi.getUser()
    return userApiUserInfo.flatMap(DispatchFunction(this))
  }

  override fun setReferrer2(referrer: String): Completable {
    val payload = SetReferrerPayload(referrer)
    return userApi.setReferrer(payload)
        .mapHttpErrorsSingle()
  }

  override fun fetchVisitorId(): Single<String> {
    // The success handler emits the ID and also pushes it to PendingValues; the error handler
    // fails the Single with the message.
    val visitorId = Single.create<String> { emitter ->
      VisitorIdProvider.getVisitorId(VisitorIdHandler(emitter), ErrorMessageHandler(emitter))
    }
    // If no handler fires within 5 seconds the Single fails with a timeout; the provider call runs
    // on the main scheduler.
    return visitorId
        .timeout(5, TimeUnit.SECONDS)
        .subscribeOn(scheduler.main())
  }

  override fun setContactInfo2(name: String?, email: String?, phone: String?): Completable {
    return userApi.setContactInfo(
      SetContactInfoPayload(
        name, email,
        phone
      )
    ).mapHttpErrorsSingle()
  }
}
