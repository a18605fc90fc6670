package com.calnolix.calnolix.models.prompt

import android.content.res.Configuration
import com.squareup.moshi.Json
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.enums.logPromptAvailabilityType.LogPromptAvailabilityTypeEnum
import com.calnolix.calnolix.enums.logPromptDisplayType.LogPromptDisplayTypeEnum
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import app.tracking.TrackingEvent
import java.io.Serializable
import java.util.Date
import io.reactivex.rxjava3.core.Single
import app.ui.theme.ThemeColor

/**
 * A prompt as received from the server. Every field is nullable with a null default, so absent
 * keys leave fields null. The display colors are chosen from the light or dark hex values by the
 * night mode.
 */
data class PromptModel (
        /** The prompt's availability type. */
        @Json(name = "availability_type")
        var availabilityType: LogPromptAvailabilityTypeEnum? = null,
        /** The hex value of the prompt's background color when in dark mode. */
        @Json(name = "background_color_dark_mode")
        var backgroundColorDarkMode: String? = null,
        /** The hex value of the prompt's background color when in light mode. */
        @Json(name = "background_color_light_mode")
        var backgroundColorLightMode: String? = null,
        /** The prompt's background image's URL. */
        @Json(name = "background_image_url")
        var backgroundImageUrl: String? = null,
        /** The date that the prompt was created. */
        @Json(name = "created_at")
        var createdAt: Date? = null,
        /** The date that the prompt was last updated. */
        @Json(name = "updated_at")
        var updatedAt: Date? = null,
        /** THe date that the prompt is active on. */
        @Json(name = "active_on")
        var activeOn: Date? = null,
        /** The date that the prompt expires on. */
        @Json(name = "exp_date")
        var expDate: Date? = null,
        /** The prompt's icon image's URL. */
        @Json(name = "icon_image_url")
        var iconImageUrl: String? = null,
        /** The hex value of the prompt's icon image color when dark mode is enabled. */
        @Json(name = "icon_image_tint_color_dark_mode")
        var iconImageTintColorDarkMode: String? = null,
        /** The hex value of the prompt's icon image color when light mode is enabled. */
        @Json(name = "icon_image_tint_color_light_mode")
        var iconImageTintColorLightMode: String? = null,
        /** The prompt's string identifier. */
        @Json(name = "id")
        var promptId: String? = null,
        /** If the prompt can be displayed to premium members. */
        @Json(name = "is_premium_displayable")
        var isPremiumDisplayable: Boolean? = null,
        /** If the user can dismiss the prompt. */
        @Json(name = "is_user_dismissable")
        var isUserDismissable: Boolean? = null,
        /** If the user has dismissed the prompt. */
        @Json(name = "is_dismissed")
        var isDismissed: Boolean? = null,
        /** The prompt's link URL. */
        @Json(name = "link_url")
        var linkUrl: String? = null,
        /** The minimum Android version that the user's device requires to display the prompt. */
        @Json(name = "min_android_version")
        var minAndroidVersion: Int? = null,
        /** The minimum iOS version that the user's device requires to display the prompt. */
        @Json(name = "min_ios_version")
        var minIosVersion: String? = null,
        /** The prompt's priority. */
        @Json(name = "priority")
        var priority: Int? = null,
        /** If the prompt shows a badge or not. */
        @Json(name = "shows_badge")
        var showsBadge: Boolean? = null,
        /** The prompt's subtitle. */
        @Json(name = "subtitle")
        var subtitle: String? = null,
        /** The hex value of the prompt's subtitle text color when in dark mode. */
        @Json(name = "subtitle_text_color_dark_mode")
        var subtitleTextColorDarkMode: String? = null,
        /** The hex value of the prompt's subtitle text color when in light mode. */
        @Json(name = "subtitle_text_color_light_mode")
        var subtitleTextColorLightMode: String? = null,
        /** THe prompt's title. */
        @Json(name = "title")
        var title: String? = null,
        /** The prompt's screen event list. */
        @Json(name = "screens")
        var screens: List<TrackingEvent>? = null,
        /** The hex value of the prompt's title text color when in dark mode. */
        @Json(name = "title_text_color_dark_mode")
        var titleTextColorDarkMode: String? = null,
        /** The hex value of the prompt's title text color when in light mode. */
        @Json(name = "title_text_color_light_mode")
        var titleTextColorLightMode: String? = null,
        /** The prompt's display type. */
        @Json(name = "display_type")
        var displayType: LogPromptDisplayTypeEnum? = null


): Serializable, EntityModel<PromptEntity> {

    // Maps this model to a Realm entity, reusing the id of any stored prompt with the same
    // promptId.
    override fun toEntitySingle(realmStore: RealmStore): Single<PromptEntity> {

        // Throws if the mapper returns null for this model.
        val entity = PromptMapper.mapFromModelToEntity(this)!!
        // Looks up a stored prompt with the same promptId, so saving the result replaces that row
        // rather than duplicating it.
        return com.calnolix.calnolix.realm.QueryBuilder<PromptEntity>(false, PromptEntity::class.java)
                .apply { addQuery {
                    equalTo(PromptEntity::promptId.name, promptId) } }
                .findFirst()
                .map { existingEntity ->
                    // Keep the stored entity's id so the save updates it instead of adding a new one
                    existingEntity.value?._id?.let { entity._id = it }
                    // With no match, the mapped entity keeps the _id the mapper gave it.
                    entity
                }
    }


    // The night-mode bits are read once, when the model is built, so a theme change later is not
    // reflected until a new instance exists. Building one needs RootApp.shared set up. As a body
    // property, it is left out of equals, hashCode and copy.
    private val mode = RootApp.shared.applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK


    // -----------------
// --- Computed Properties
// -----------------
    val backgroundColor: ThemeColor
        get() {
            // Every branch returns a color: extra light gray when the mode's hex is null, and for
            // unknown mode values.
            when (mode) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    // The gray is also passed as the fallback, so the parsed color and the null
                    // case share one default.
                    return backgroundColorDarkMode?.let { ThemeColor.HexColor(it, fallback = ThemeColor.ExtraLightGrayColor) }
                            ?: run { ThemeColor.ExtraLightGrayColor }
                }

                Configuration.UI_MODE_NIGHT_NO -> {
                    return backgroundColorLightMode?.let { ThemeColor.HexColor(it, fallback = ThemeColor.ExtraLightGrayColor) }
                            ?: run { ThemeColor.ExtraLightGrayColor }
                }

                // An undefined night mode uses the light-mode color.
                Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    return backgroundColorLightMode?.let { ThemeColor.HexColor(it, fallback = ThemeColor.ExtraLightGrayColor) }
                            ?: run { ThemeColor.ExtraLightGrayColor }

                }

                else -> {
                    return ThemeColor.ExtraLightGrayColor
                }
            }

        }

    // Null means no tint. It is null whenever the active mode's tint is unset, even if the other
    // mode's tint is set.
    val imageTintColor: ThemeColor?
        get() {
            when (mode) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    // Unlike the other colors, a null hex here yields null, not black.
                    return iconImageTintColorDarkMode?.let { ThemeColor.HexColor(it, fallback = ThemeColor.BlackColor) }
                }
                Configuration.UI_MODE_NIGHT_NO -> {
                    return iconImageTintColorLightMode?.let { ThemeColor.HexColor(it, fallback = ThemeColor.BlackColor) }
                }
                Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    return iconImageTintColorLightMode?.let { ThemeColor.HexColor(it, fallback = ThemeColor.BlackColor) }
                }
                else -> {
                    // Any night value other than the three handled gives black if either tint
                    // exists, and no tint otherwise.
                    if (iconImageTintColorLightMode != null || iconImageTintColorDarkMode != null) {
                        return ThemeColor.BlackColor
                    }
                    return null
                }
            }
        }

    // Same mode rules as backgroundColor, with dark gray as the default.
    val subtitleTextColor: ThemeColor
        get() {
            return when (mode) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    return subtitleTextColorDarkMode?.let { ThemeColor.HexColor(it, fallback = ThemeColor.DarkGrayColor) }
                            ?: run { ThemeColor.DarkGrayColor }
                }
                Configuration.UI_MODE_NIGHT_NO -> {
                    return subtitleTextColorLightMode?.let { ThemeColor.HexColor(it, fallback = ThemeColor.DarkGrayColor) }
                            ?: run { ThemeColor.DarkGrayColor }
                }
                Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    return subtitleTextColorLightMode?.let { ThemeColor.HexColor(it, fallback = ThemeColor.DarkGrayColor) }
                            ?: run { ThemeColor.DarkGrayColor }
                }
                else -> {
                    return ThemeColor.DarkGrayColor
                }

            }

        }

    // Same mode rules as backgroundColor, with black as the default.
    val titleTextColor: ThemeColor
        get() {
            return when (mode) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    return titleTextColorDarkMode?.let { ThemeColor.HexColor(it, fallback = ThemeColor.BlackColor) }
                            ?: run { ThemeColor.BlackColor }
                }
                Configuration.UI_MODE_NIGHT_NO -> {
                    return titleTextColorLightMode?.let { ThemeColor.HexColor(it, fallback = ThemeColor.BlackColor) }
                            ?: run { ThemeColor.BlackColor }
                }
                Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    return titleTextColorLightMode?.let { ThemeColor.HexColor(it, fallback = ThemeColor.BlackColor) }
                            ?: run { ThemeColor.BlackColor }
                }
                else -> {
                    return ThemeColor.BlackColor
                }

            }



        }
}
