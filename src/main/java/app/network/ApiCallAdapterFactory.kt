package app.network

import app.account.AuthenticatorBase
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Adapts the API interfaces' return types, RxJava 3's own types, through RxJava 3's factory.
 * Other return types are left to the factories registered after it.
 */
class ApiCallAdapterFactory(
    private val authenticator: AuthenticatorBase,
    private val responseParser: ResponseParser
) : CallAdapter.Factory() {
    private val rxJava3 = RxJava3CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        rxJava3.get(returnType, annotations, retrofit)
}
