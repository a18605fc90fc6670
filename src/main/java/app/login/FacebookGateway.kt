package app.login

import android.app.Activity
import app.api.ValueHolder
import com.calnolix.calnolix.models.graphResponseData.GraphResponseDataModel
import g5.m_2
import io.reactivex.rxjava3.core.Single

interface FacebookGateway {

    interface FacebookGatewayApi {

        fun fetchAccessToken(): Single<ValueHolder<String>>

        fun fetchGraphData(accessToken: j4.a_2): Single<GraphResponseDataModel>

        fun logIn(activity: Activity): Single<m_2>

    }

    companion object FacebookGatewayDefaults {

        /**
         * Created once with the companion object and shared by every user of the gateway.
         */
        val facebookManager: j4.i_2 = x4.d_2()

    }

}
