package app.camera.params

import android.hardware.Camera

/** Keeps the colour effect strings Camera.Parameters defines; any other string gives null. */
internal object ColorEffectParser : (String) -> String? {
    private val known = setOf(
        Camera.Parameters.EFFECT_NONE, Camera.Parameters.EFFECT_MONO, Camera.Parameters.EFFECT_NEGATIVE,
        Camera.Parameters.EFFECT_SOLARIZE, Camera.Parameters.EFFECT_SEPIA, Camera.Parameters.EFFECT_POSTERIZE,
        Camera.Parameters.EFFECT_WHITEBOARD, Camera.Parameters.EFFECT_BLACKBOARD, Camera.Parameters.EFFECT_AQUA
    )
    override fun invoke(effect: String): String? = effect.takeIf { it in known }
}
