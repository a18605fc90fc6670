package app.network

import app.account.AuthenticatorBase
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts the API interfaces' RxJava 3 return types (Single, Completable, Observable ...); other
 * return types are left to the factories registered after it.
 */
class ApiCallAdapterFactory(
    private val authenticator: AuthenticatorBase,
    private val responseParser: ResponseParser
) : CallAdapter.Factory() {
    private val rxJava3 = RxJava3CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        rxJava3.get(returnType, annotations, retrofit)
}
