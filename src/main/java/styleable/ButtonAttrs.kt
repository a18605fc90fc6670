package styleable

import com.calnolix.calnolix.R

/**
 * The attribute sets of the app's buttons; read by index in declaration order (res/values/attrs_common.xml).
 */
object ButtonAttrs {
    val BaseButton: IntArray get() = R.styleable.BaseButton
    val BaseButton2: IntArray get() = R.styleable.BaseButton2
}
