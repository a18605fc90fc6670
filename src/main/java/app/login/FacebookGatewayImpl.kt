package app.login

import android.app.Activity
import app.api.ValueHolder
import app.injection.ApiInjectable
import app.tellelia.ResponseMapper
import com.calnolix.calnolix.models.graphResponseData.GraphResponseDataModel
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import app.search.resultAs
import io.reactivex.rxjava3.internal.operators.single.SingleJust

class FacebookGatewayImpl : FacebookGateway.FacebookGatewayApi, ApiInjectable() {

    override fun logIn(activity: Activity): Single<LoginResult> = SingleCreate<LoginResult> { emitter ->
        FacebookGateway.facebookManager.logIn(activity, LoginCallback(emitter))
    }

    override fun fetchGraphData(accessToken: AccessToken): Single<GraphResponseDataModel> = SingleCreate<GraphResponseDataModel> { emitter ->
        GraphRequest.newMeRequest(accessToken, GraphUserCallback(emitter)).executeAsync()
    }

    override fun fetchAccessToken(): Single<ValueHolder<String>> {
        val accessToken = AccessToken.getCurrentAccessToken()
        // Without a current token there is no profile to read: emit an empty value.
        if (accessToken == null) {
            return SingleJust(ValueHolder<String>(null))
        }
        // Despite the method name, the value emitted is the URL of the profile picture, not the
        // token. A profile without an id gives the same empty holder as having no token.
        return fetchGraphData(accessToken).flatMap<ValueHolder<String>>(ResponseMapper(5).resultAs())
    }

}
