package app.progress

import app.injection.ApiInjectable

/**
 * Base of a remote source of the user's progress; it gets its scheduler and Moshi from the injector.
 */
abstract class ProgressRepositoryImpl : ApiInjectable()
