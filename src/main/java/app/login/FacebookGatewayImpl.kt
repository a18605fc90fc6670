package app.login

import android.app.Activity
import app.api.ValueHolder
import app.injection.ApiInjectable
import com.calnolix.calnolix.models.graphResponseData.GraphResponseDataModel
import g5.m_2
import qt.y_2

class FacebookGatewayImpl : FacebookGateway.FacebookGatewayApi, ApiInjectable() {

    override fun logIn(activity: Activity): y_2<m_2> = eu.a_2<m_2> { emitter ->
        FacebookGateway.facebookManager.e(activity, LoginCallback(emitter))
    }

    override fun fetchGraphData(accessToken: j4.a_2): y_2<GraphResponseDataModel> = eu.a_2<GraphResponseDataModel> { emitter ->
        Capture.defaults.bundleByActivity.fetchGraphData(accessToken, GraphUserCallback(emitter))
    }

    override fun fetchAccessToken(): y_2<ValueHolder<String>> {
        val accessToken = j4.a_2.o.b()
        // Without a current token there is no profile to read: emit an empty value.
        if (accessToken == null) {
            return eu.f_2(ValueHolder<String>(null))
        }
        // Despite the method name, the value emitted is the graph data's imageUrl, not the token.
        // A null imageUrl gives the same empty holder as having no token.
        return fetchGraphData(accessToken).k { ValueHolder<String>(it.imageUrl) }
    }

}
