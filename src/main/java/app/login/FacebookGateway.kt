/*
 * Declares the Facebook login contract: fetch a value holder, read Graph profile data for a token
 * and log in, each as an Rx Single. The companion keeps one shared callback manager.
 */
package app.login

import android.app.Activity
import app.api.ValueHolder
import com.calnolix.calnolix.models.graphResponseData.GraphResponseDataModel
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginResult
import io.reactivex.rxjava3.core.Single

interface FacebookGateway {

    interface FacebookGatewayApi {

        fun fetchAccessToken(): Single<ValueHolder<String>>

        fun fetchGraphData(accessToken: AccessToken): Single<GraphResponseDataModel>

        fun logIn(activity: Activity): Single<LoginResult>

    }

    companion object FacebookGatewayDefaults {

        /**
         * Created once with the companion and shared by every caller, so all logins go through the
         * same manager.
         */
        val facebookManager: CallbackManager = CallbackManagerImpl()

    }

}
