package app.di2

import com.calnolix.calnolix.RootApp

/**
 * Carries the application into the injectors that need it.
 */
class RootAppHolder(val app: RootApp)
