/*
 * Classifies text with the MTML_INTEGRITY_DETECT model and returns true when the model's first
 * output label differs from "none". Returns false when the prediction is null or empty, or when
 * any step throws.
 */
package app.integrity

import com.facebook.appevents.ml.ModelManager

object IntegrityCheck {
    private var integrityChecked = false
    private var integrityPassed = false

    fun checkIntegrity(text: String): Boolean {
        if (c5.a_2.b(this)) return false

        return try {
            var result: String? = null

            if (!c5.a_2.b(this)) {
                try {
                    // The integrity model is run on the text alone, with empty dense features
                    val patterns = FloatArray(30) { 0.0f }
                    val formatted = ModelManager.predict(ModelManager.Task.MTML_INTEGRITY_DETECT, arrayOf(patterns), arrayOf(text))

                    // A null prediction counts as "none", so the check reads as failed.
                    result = formatted?.get(0) ?: "none"
                } catch (e: Throwable) {
                    c5.a_2.a(e, this)
                    result = "none"
                }
            }

            "none" != result
        } catch (e: Throwable) {
            c5.a_2.a(e, this)
            false
        }
    }
}
