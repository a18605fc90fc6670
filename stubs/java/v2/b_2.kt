// Stands in for Glide's Key under its renamed name (a = CHARSET).
package v2

import com.bumptech.glide.load.Key
import java.nio.charset.Charset

object b_2 {
    @JvmField val a: Charset = Key.CHARSET
}
