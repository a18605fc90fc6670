/*
 * Callback that receives each published captured image file together with its paired string.
 */
package events

import java.io.File

interface CapturedImageListener {
    fun onCapturedImageFilePublished(image: Pair<File, String>)
}
