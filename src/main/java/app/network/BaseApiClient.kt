/*
 * Abstract base holding the client shared by OutcomeRequestHandler subclasses.
 */
package app.network

import com.onesignal.l3_2

abstract class BaseApiClient(internal val client: l3_2) : OutcomeRequestHandler
