package com.calnolix.codegen.models

import br.h_2

/**
 * Each constant's value repeats its annotation name; keep the two strings identical.
 */
enum class ImageModificationType(val value: String) {
    @h_2(name = "background_removal")
    BACKGROUND_REMOVAL("background_removal"),

    @h_2(name = "none")
    NONE("none"),
}
