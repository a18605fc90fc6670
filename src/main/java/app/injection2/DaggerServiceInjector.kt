/*
 * Builds the AuthApi through nested DoubleCheck providers. The module's factories feed an
 * OkHttpClient and a Moshi into RetrofitProvider together with the root app, and ApiProvider turns
 * that into the API. Nothing is built until inject first calls get; after that, every
 * AccountAuthenticator injected by this instance receives the same AuthApi.
 */
package app.injection2

import app.auth.AccountAuthenticator
import app.di2.ApiProvider
import app.di2.ProviderFactory
import app.di2.RetrofitProvider
import app.di2.RootAppHolder
import app.di2.SingletonProvider
import com.calnolix.calnolix.dagger.modules.RetrofitModule
import com.calnolix.codegen.apis.AuthApi
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Gives the account authenticator the AuthApi it renews credentials with, built on the Retrofit
 * set-up of the given module.
 */
class DaggerServiceInjector private constructor(module: RetrofitModule, holder: RootAppHolder) : ServiceInjector {
    /**
     * The factory casts are unchecked, so a factory index that yields another type fails only when
     * the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private val authApi: Provider<Any> = DoubleCheck.provider(
        ApiProvider(
            DoubleCheck.provider(
                RetrofitProvider(
                    module,
                    DoubleCheck.provider(ProviderFactory(module, 1)) as Provider<okhttp3.OkHttpClient>,
                    DoubleCheck.provider(ProviderFactory(module, 0)) as Provider<com.squareup.moshi.Moshi>,
                    SingletonProvider.rootAppProvider(holder)
                )
            ),
            0
        )
    )

    override fun inject(service: AccountAuthenticator) {
        service.authApi = authApi.get() as AuthApi
    }

    class Builder {
        private var module: RetrofitModule? = null
        private var holder: RootAppHolder? = null

        fun retrofitModule(module: RetrofitModule) = apply { this.module = module }
        fun rootAppHolder(holder: RootAppHolder) = apply { this.holder = holder }

        /**
         * A missing module falls back to RetrofitModule(true). A missing holder throws
         * IllegalStateException here, not later.
         */
        fun build(): DaggerServiceInjector = DaggerServiceInjector(
            module ?: RetrofitModule(true),
            holder ?: throw IllegalStateException("RootAppHolder must be set")
        )
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
