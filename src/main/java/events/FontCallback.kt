/*
 * Callback for a typeface request that receives either the loaded typeface with a from-cache flag,
 * or a failure reason code.
 */
package events

import android.graphics.Typeface

abstract class FontCallback(i: Int) {

    abstract fun onTypefaceRetrieved(typeface: Typeface, fromCache: Boolean)

    abstract fun onTypefaceRequestFailed(reason: Int)
}
