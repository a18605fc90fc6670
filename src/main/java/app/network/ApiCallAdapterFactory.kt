package app.network

import app.account.AuthenticatorBase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Adapts the API interfaces' return types: the app's Single and Completable (qt.y_2, qt.b_2) and
 * RxJava 3's own types. Other return types are left to the factories registered after it.
 */
class ApiCallAdapterFactory(
    private val authenticator: AuthenticatorBase,
    private val responseParser: ResponseParser
) : CallAdapter.Factory() {
    private val rxJava3 = RxJava3CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val raw = getRawType(returnType)
        return when (raw) {
            qt.y_2::class.java -> {
                val single = SingleType(getParameterUpperBound(0, returnType as ParameterizedType))
                @Suppress("UNCHECKED_CAST")
                Wrapping(rxJava3.get(single, annotations, retrofit) as CallAdapter<Any?, Any>) { qt.y_2.wrap(it as Single<Any?>) }
            }
            qt.b_2::class.java ->
                @Suppress("UNCHECKED_CAST")
                Wrapping(rxJava3.get(Completable::class.java, annotations, retrofit) as CallAdapter<Any?, Any>) { qt.b_2.wrap(it as Completable) }
            else -> rxJava3.get(returnType, annotations, retrofit)
        }
    }

    /** Single<T> as a Type, to ask RxJava 3's factory for its adapter. */
    private class SingleType(private val item: Type) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> = arrayOf(item)
        override fun getRawType(): Type = Single::class.java
        override fun getOwnerType(): Type? = null
    }

    private class Wrapping(private val delegate: CallAdapter<Any?, Any>, private val wrap: (Any) -> Any) : CallAdapter<Any?, Any> {
        override fun responseType(): Type = delegate.responseType()
        override fun adapt(call: Call<Any?>): Any = wrap(delegate.adapt(call))
    }
}
