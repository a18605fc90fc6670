/*
 * Holds one dialog button: its text, a ButtonStyle and an optional click callback; the secondary
 * constructor reads text from a string resource and gives null text when resId is null.
 */
package com.calnolix.calnolix.modules.base.view

import android.content.Context
import androidx.annotation.StringRes

class DialogAction(
    val text: CharSequence?,
    val style: ButtonStyle,
    val onClick: (() -> Unit)?
) {
    enum class ButtonStyle {
        POSITIVE,
        NEGATIVE,
        DESTRUCTIVE,
    }

    constructor(
        context: Context,
        @StringRes resId: Int?,
        style: ButtonStyle,
        onClick: (() -> Unit)?
    ) : this(
        text = resId?.let { context.getString(it) },
        style = style,
        onClick = onClick
    )
}
