// Stands in for the Stripe SDK's 3-D Secure settings (Stripe is not served): the settings are kept, nothing is shown.
package com.stripe.android

/**
 * The 3-D Secure settings are only stored and the timeout is taken as given, while Stripe's
 * builder throws for a timeout outside 5 to 99 minutes.
 */
class PaymentAuthConfig private constructor(val stripe3ds2Config: Stripe3ds2Config?) {

    class Builder {
        private var config: Stripe3ds2Config? = null
        fun set3ds2Config(config: Stripe3ds2Config) = apply { this.config = config }
        fun build() = PaymentAuthConfig(config)
    }

    class Stripe3ds2Config(val timeout: Int, val uiCustomization: Stripe3ds2UiCustomization?) {
        class Builder {
            private var timeout = 5
            private var ui: Stripe3ds2UiCustomization? = null
            fun setTimeout(timeout: Int) = apply { this.timeout = timeout }
            fun setUiCustomization(ui: Stripe3ds2UiCustomization) = apply { this.ui = ui }
            fun build() = Stripe3ds2Config(timeout, ui)
        }
    }

    class Stripe3ds2UiCustomization(val buttons: Map<ButtonType, Stripe3ds2ButtonCustomization>, val textBox: Stripe3ds2TextBoxCustomization?) {
        enum class ButtonType { SUBMIT, CONTINUE, NEXT, CANCEL, RESEND, SELECT }

        class Builder {
            private val buttons = mutableMapOf<ButtonType, Stripe3ds2ButtonCustomization>()
            private var textBox: Stripe3ds2TextBoxCustomization? = null
            fun setButtonCustomization(button: Stripe3ds2ButtonCustomization, type: ButtonType) = apply { buttons[type] = button }
            fun setTextBoxCustomization(textBox: Stripe3ds2TextBoxCustomization) = apply { this.textBox = textBox }
            fun build() = Stripe3ds2UiCustomization(buttons.toMap(), textBox)
        }
    }

    class Stripe3ds2ButtonCustomization(val values: Map<String, Any>) {
        class Builder {
            private val values = mutableMapOf<String, Any>()
            fun setBackgroundColor(color: String) = apply { values["backgroundColor"] = color }
            fun setCornerRadius(radius: Int) = apply { values["cornerRadius"] = radius }
            fun setTextFontName(name: String) = apply { values["textFontName"] = name }
            fun setTextColor(color: String) = apply { values["textColor"] = color }
            fun setTextFontSize(size: Int) = apply { values["textFontSize"] = size }
            fun build() = Stripe3ds2ButtonCustomization(values.toMap())
        }
    }

    class Stripe3ds2TextBoxCustomization(val values: Map<String, Any>) {
        class Builder {
            private val values = mutableMapOf<String, Any>()
            fun setCornerRadius(radius: Int) = apply { values["cornerRadius"] = radius }
            fun setTextFontName(name: String) = apply { values["textFontName"] = name }
            fun setTextFontSize(size: Int) = apply { values["textFontSize"] = size }
            fun setBorderColor(color: String) = apply { values["borderColor"] = color }
            fun setTextColor(color: String) = apply { values["textColor"] = color }
            fun build() = Stripe3ds2TextBoxCustomization(values.toMap())
        }
    }

    companion object {
        var instance: PaymentAuthConfig? = null
            private set

        @JvmStatic
        fun init(config: PaymentAuthConfig) {
            instance = config
        }
    }
}
