/*
 * Maps a stream value to the result of interactor.configureUser for the given activity, as an
 * RxJava Function. Cases 0 and 1 expect the AuthResponseModel itself, while any other caseIndex
 * expects a Pair whose first element is that response.
 */
package app.login2

import o2.AppActivity
import com.calnolix.calnolix.models.authResponse.AuthResponseModel
import com.calnolix.calnolix.modules.login.LoginInteractor
import io.reactivex.rxjava3.functions.Function

class ConfigureUserMapper(
    private val interactor: LoginInteractor,
    private val authActivity: AppActivity,
    private val caseIndex: Int,
) : Function<Any?, Any?> {
    override fun apply(v: Any?): Any? {
        when (this.caseIndex) {
            0 ->  {
                    // A value of another type throws ClassCastException, which RxJava's map turns
                    // into an error signal downstream.
                    val response = v as AuthResponseModel
                    return interactor.configureUser(
                        response,
                        authActivity
                    )
                }

            1 ->  {
                        val response = v as AuthResponseModel
                        return interactor.configureUser(
                            response,
                            authActivity
                        )
                    }

            else ->  {
                // Destructuring reads only the first element, so Pair(response, email) passes just
                // response on.
                val (response) = v as Pair<*, *>
                return interactor.configureUser(
                    response as AuthResponseModel,
                    authActivity
                )
            }
        }
    }
}
