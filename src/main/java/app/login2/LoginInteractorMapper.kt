/*
 * Maps each step of the login RxJava chain to the next Single or Completable, chosen by caseIndex.
 * Token, email and Facebook inputs become auth service or Graph calls. Pairs already in the stream
 * are re-emitted after loadInitialData completes. A Facebook profile becomes a registration whose
 * response QueryFilter case 0 pairs with the email. A remote and local nutrition protocol, or a
 * stored id, decide whether a cache or user service update runs. Cases return different stream
 * types, so the operator using an instance must match its case.
 */
package app.login2

import app.api.ValueHolder
import app.loginerror.LoginError
import com.calnolix.calnolix.models.authResponse.AuthResponseModel
import com.calnolix.calnolix.models.graphResponseData.GraphResponseDataModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.modules.login.LoginInteractor
import com.facebook.AccessToken
import com.facebook.login.LoginResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.internal.operators.single.SingleMap

// caseIndex selects which step of the login stream this instance maps.
class LoginInteractorMapper(
    private val interactor: LoginInteractor,
    private val caseIndex: Int,
) : Function<Any?, Any?>  {
    override fun apply(v: Any?): Any? {
        when (this.caseIndex) {
            0 ->  {
                val token = v as String
                // The incoming string is passed to verifyToken unchanged.
                return interactor.authService.verifyToken(token)
            }

            1 ->  {
                val pair = v as Pair<*, *>
                // Cases 1, 2, 3 and 5 behave the same: loadInitialData chained with a SingleJust built
                // from the incoming pair.
                return interactor.loadInitialData().andThen(SingleJust(pair))
            }

            2 ->  {
                val pair = v as Pair<*, *>
                return interactor.loadInitialData().andThen(SingleJust(pair))
            }

            3 ->  {
                val pair = v as Pair<*, *>
                return interactor.loadInitialData().andThen(SingleJust(pair))
            }

            4 ->  {
                // Expects the pair in email, password order, the order CredentialsPairer and
                // CredentialsZipper produce.
                val (email, password) = v as Pair<String, String>
                return interactor.authService.loginWithEmail(email, password)
            }

            5 ->  {
                val pair = v as Pair<*, *>
                return interactor.loadInitialData().andThen(SingleJust(pair))
            }

            6 ->  {
                val loginResult = v as LoginResult
                // Only the access token from the Facebook LoginResult is used.
                return interactor.facebookService.fetchGraphData(loginResult.accessToken)
            }

            7 ->  {
                val userDataModel = v as GraphResponseDataModel
                // Starts as an error. A profile missing id, first name or email, or no current
                // Facebook access token, yields LoginError.FacebookUnknown.
                var result: Single<*> = Single.error<Pair<AuthResponseModel, String>>(LoginError.FacebookUnknown)
                // All four values must be non-null before registration. The response is then
                // mapped to Pair(response, email) and subscribed on the io scheduler.
                userDataModel.id?.let { id ->
                    userDataModel.firstName?.let { firstName ->
                        userDataModel.email?.let { email ->
                            AccessToken.getCurrentAccessToken()?.token?.let { accessToken ->
                                result = SingleMap(
                                    interactor.authService.registerWithCredentials(
                                        email,
                                        id,
                                        firstName,
                                        accessToken
                                    ),
                                    QueryFilter(email, 0)
                                ).subscribeOn(interactor.scheduler.io())
                            }
                        }
                    }
                }

                return result
            }

            8 ->  {
                // Each protocol arrives in a ValueHolder whose value may be null.
                val (currentRemoteProtocol, currentLocalProtocol) = v as Pair<ValueHolder<NutritionProtocolModel>, ValueHolder<NutritionProtocolModel>>
                val remote = currentRemoteProtocol.value
                val local = currentLocalProtocol.value
                // Remote replaces local only when both have createdAt and the remote one is
                // strictly later, so equal timestamps leave the cache as it is.
                return if (remote?.createdAt != null && local?.createdAt != null &&
                    remote.createdAt!! > local.createdAt!!
                ) {
                    // Wrapping the Single in a Completable drops the updated value, so only
                    // completion or an error passes on.
                    CompletableFromSingle(interactor.nutritionProtocolCache.updateProtocol(remote))
                        .subscribeOn(interactor.scheduler.io())
                } else if (remote != null && local == null) {
                    CompletableFromSingle(interactor.nutritionProtocolCache.updateProtocol(remote))
                        .subscribeOn(interactor.scheduler.io())
                } else {
                    // Covers no remote protocol, a remote that is not newer, and a missing
                    // createdAt on either side when both protocols exist.
                    CompletableEmpty.INSTANCE
                }
            }

            else ->  {
                // Any caseIndex above 8 lands here and expects a ValueHolder of the id.
                val currentUserProtocols = v as ValueHolder<String>
                val mongoRealmId = currentUserProtocols.value
                // With no id in the holder, nothing is set and CompletableEmpty.INSTANCE is returned.
                return if (mongoRealmId != null) {
                    interactor.userService.setMongoRealmId2(mongoRealmId)
                } else {
                    CompletableEmpty.INSTANCE
                }
            }
        }
    }
}
