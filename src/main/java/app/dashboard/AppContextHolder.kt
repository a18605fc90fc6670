/*
 * Wraps an Android Context in a small internal holder class.
 */
package app.dashboard

import android.content.Context

internal class AppContextHolder(val context: Context)
