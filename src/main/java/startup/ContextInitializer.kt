package startup

import android.content.Context

/**
 * Hands the application context to code that starts before any screen, once it is registered.
 */
class ContextInitializer(context: Context) {
    val context: Context = context.applicationContext ?: context
}
