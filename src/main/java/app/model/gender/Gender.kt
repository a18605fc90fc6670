package app.model.gender

import java.io.Serializable

/**
 * The gender a survey answer or profile gives, which changes the energy estimates.
 */
sealed class Gender : Serializable {
    companion object

    object Male : Gender()
    object Female : Gender()
}
