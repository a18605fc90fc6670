/*
 * Single injection entry point for the AccountAuthenticator service.
 */
package app.injection2

import app.auth.AccountAuthenticator

interface ServiceInjector {
    fun inject(service: AccountAuthenticator)
}
