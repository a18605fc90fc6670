/*
 * Builds a Bundle of share arguments that holds only the hashtag from the content's details, and
 * the details may be absent.
 */
package app.sharing

import android.os.Bundle
import app.common.BundleUtils
import parcel.Entity

class ShareBundleBuilder {

    companion object {
        @JvmStatic
        fun build(shareContent: Entity<*, *>): Bundle {
            val resultBundle = Bundle()
            // optional arguments
            BundleUtils.putOptionalString(resultBundle, "hashtag", shareContent.details?.hashtag)
            return resultBundle
        }
    }
}
