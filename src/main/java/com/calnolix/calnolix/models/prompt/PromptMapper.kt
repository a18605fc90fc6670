/*
 * Converts prompts in both directions between the stored PromptEntity form and the PromptModel
 * used elsewhere, through two stateless functions on a singleton object. Entity to model turns
 * stored strings into enum and TrackingEvent values, drops any it does not recognize, and narrows
 * Long numbers to Int. Model to entity writes enums back as strings and fills null model fields
 * with fixed defaults. A null input to either function gives null, and no state is shared between
 * calls.
 */
package com.calnolix.calnolix.models.prompt

import app.tracking.TrackingEvent
import com.calnolix.calnolix.enums.logPromptAvailabilityType.LogPromptAvailabilityTypeEnum
import com.calnolix.calnolix.enums.logPromptDisplayType.LogPromptDisplayTypeEnum
import io.realm.RealmList

/**
 * <h1>PromptMapper</h1>
 *
 * PromptMapper handles any mapping between PromptEntity and PromptModel.
 *
 **/

object PromptMapper {


    // ---------------------------------------------------------------
    // region Entry Points
    // ---------------------------------------------------------------

    /**
     * Takes any PromptEntity and maps to a PromptModel
     */
    fun mapFromEntityToModel(prompt: PromptEntity?): PromptModel? = when (prompt) {

        // If a prompt was passed in
        is PromptEntity ->
            PromptModel(
                availabilityType =
                prompt.availabilityType?.let {
                    // Only the three listed strings map to an availability type. Any other string,
                    // including a differently cased one, yields null, and a null stored value
                    // never reaches this when because of the ?.let. For example, "temporary" gives
                    // TemporaryType, while "Temporary" gives null.
                    when(it) {
                        "permanent" ->
                            LogPromptAvailabilityTypeEnum.PermanentType
                        "one_shot" ->
                            LogPromptAvailabilityTypeEnum.OneShotType
                        "temporary" ->
                            LogPromptAvailabilityTypeEnum.TemporaryType
                        else -> null
                    }
                },
                backgroundColorDarkMode = prompt.backgroundColorDarkMode,
                backgroundColorLightMode = prompt.backgroundColorLightMode,
                backgroundImageUrl = prompt.backgroundImageUrl,
                createdAt = prompt.createdAt,
                updatedAt = prompt.updatedAt,
                activeOn = prompt.activeOn,
                expDate = prompt.expDate,
                iconImageUrl = prompt.iconImageUrl,
                iconImageTintColorDarkMode = prompt.iconImageTintColorDarkMode,
                iconImageTintColorLightMode = prompt.iconImageTintColorLightMode,
                promptId = prompt.promptId,
                isPremiumDisplayable = prompt.isPremiumDisplayable,
                isUserDismissable = prompt.isUserDismissable,
                isDismissed = prompt.isDismissed,
                linkUrl = prompt.linkUrl,
                minAndroidVersion = prompt.minAndroidVersion.toInt(),
                minIosVersion = prompt.minIosVersion,
                priority = prompt.priority.toInt(),
                showsBadge = prompt.showsBadge,
                subtitle = prompt.subtitle,
                subtitleTextColorDarkMode = prompt.subtitleTextColorDarkMode,
                subtitleTextColorLightMode = prompt.subtitleTextColorLightMode,
                title = prompt.title,
                screens = prompt.screens.map {
                    // Each stored screen string is matched on its own, and filterNotNull removes
                    // unknown ones while keeping order, so ["log", "cart", "store_feed"] becomes
                    // [LogEvent, StoreFeedEvent], and an empty list stays empty. The numeric
                    // fields above are narrowed with toInt, which keeps only the low 32 bits of a
                    // Long, so a value outside the Int range arrives changed.
                    when(it) {
                        "log" -> TrackingEvent.LogEvent
                        "food_detail" -> TrackingEvent.FoodDetailEvent
                        "store_feed" -> TrackingEvent.StoreFeedEvent
                        else -> null
                    }
                }.filterNotNull(),
                titleTextColorDarkMode = prompt.titleTextColorDarkMode,
                titleTextColorLightMode = prompt.titleTextColorLightMode,
                displayType =
                prompt.displayType?.let {
                    // Uses the same pattern as availability: "standard" and "large" are the only
                    // accepted values, and any other string or a null leaves displayType null in
                    // the model.
                    when(it) {
                        "standard" ->
                            LogPromptDisplayTypeEnum.StandardDisplayType
                        "large" ->
                            LogPromptDisplayTypeEnum.LargeDisplayType
                        else -> null
                    }
                },

                )


        // else if nothing was passed in
        else -> null
    }

    /**
     * Takes any PromptModel and maps to a PromptEntity
     */
    fun mapFromModelToEntity(
        prompt: PromptModel?,
    ): PromptEntity? {
        // Enum fields are written through their wireValue. Fields that are nullable in the model
        // but required by the entity get fixed fallbacks: isPremiumDisplayable, isUserDismissable,
        // isDismissed and showsBadge become false, priority becomes 0, minAndroidVersion becomes
        // 99999 and promptId becomes an empty string. For example, a model with priority null and
        // minAndroidVersion null is stored with priority 0 and minAndroidVersion 99999.
        return when (prompt) {

            // If a prompt was passed in
            is PromptModel ->
                PromptEntity(
                    availabilityType = prompt.availabilityType?.wireValue,
                    backgroundColorDarkMode = prompt.backgroundColorDarkMode,
                    backgroundColorLightMode = prompt.backgroundColorLightMode,
                    backgroundImageUrl = prompt.backgroundImageUrl,
                    createdAt = prompt.createdAt,
                    updatedAt = prompt.updatedAt,
                    activeOn = prompt.activeOn,
                    expDate = prompt.expDate,
                    iconImageUrl = prompt.iconImageUrl,
                    iconImageTintColorDarkMode = prompt.iconImageTintColorDarkMode,
                    iconImageTintColorLightMode = prompt.iconImageTintColorLightMode,
                    isPremiumDisplayable = prompt.isPremiumDisplayable ?: false,
                    isUserDismissable = prompt.isUserDismissable ?: false,
                    isDismissed = prompt.isDismissed ?: false,
                    linkUrl = prompt.linkUrl,
                    minAndroidVersion = prompt.minAndroidVersion?.toLong() ?: 99999.toLong(),
                    minIosVersion = prompt.minIosVersion,
                    priority = prompt.priority?.toLong() ?: 0,
                    showsBadge = prompt.showsBadge ?: false,
                    subtitle = prompt.subtitle,
                    promptId = prompt.promptId ?: "",
                    screens =
                    RealmList(
                        *(prompt.screens?.map {
                            // Screens are stored by each TrackingEvent's name and spread into a
                            // new RealmList. A null screens list produces an empty RealmList
                            // rather than null.
                            it.name
                        } ?: emptyList()).toTypedArray()
                    ),
                    subtitleTextColorDarkMode = prompt.subtitleTextColorDarkMode,
                    subtitleTextColorLightMode = prompt.subtitleTextColorLightMode,
                    title = prompt.title,
                    titleTextColorDarkMode = prompt.titleTextColorDarkMode,
                    titleTextColorLightMode = prompt.titleTextColorLightMode,
                    displayType = prompt.displayType?.wireValue,
                )

            // else if nothing was passed in
            else -> null
        }
    }

    // ---------------------------------------------------------------
    // endregion
    // ---------------------------------------------------------------

}
