/*
 * Names the unsigned upload presets, of which MEAL is the only one.
 */
package media.upload

enum class UploadPreset(val presetName: String) {
    MEAL("userCreatedRecipe"),
    ;
}
