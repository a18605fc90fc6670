package com.calnolix.calnolix.common.views.button

import android.text.method.TransformationMethod
import android.widget.TextView

object TextViewHelper {

    fun usesAllCaps(view: TextView): Boolean =
        view.transformationMethod?.javaClass?.simpleName == "AllCapsTransformationMethod" || view.isAllCaps

    /**
     * Sets text that is already upper case and drops the all-caps transformation, which would
     * otherwise drop the text's spans.
     */
    fun setAllCapsText(view: TextView, text: CharSequence) {
        view.isAllCaps = false
        view.transformationMethod = null as TransformationMethod?
        view.text = text
    }
}
