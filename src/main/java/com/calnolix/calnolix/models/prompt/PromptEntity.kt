/*
 * Defines a Realm-persisted prompt record. It holds display text, images, a link, paired dark-mode
 * and light-mode colors, dates, version gates, a priority, dismissal flags and the screens it
 * targets. Instances come from either of two constructors. Realm uses the empty one when it
 * materializes objects. The full-argument one first runs every field initializer and then
 * overwrites each field with its argument.
 */
package com.calnolix.calnolix.models.prompt

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import org.bson.types.ObjectId

/**
 * The class is open because Realm subclasses model classes to build its proxies. That also needs
 * the empty primary constructor.
 */
open class PromptEntity() : RealmObject() {

    /**
     * Each parameter default matches its field initializer, so an omitted argument leaves the same
     * value an empty construction would. The _id and promptId defaults are evaluated on every
     * call, so two calls that omit them get distinct identifiers.
     */
    constructor(
        _id: ObjectId = ObjectId(),
        availabilityType: String? = null,
        backgroundColorDarkMode: String? = null,
        backgroundColorLightMode: String? = null,
        backgroundImageUrl: String? = null,
        createdAt: Date? = null,
        updatedAt: Date? = null,
        activeOn: Date? = null,
        displayType: String? = null,
        expDate: Date? = null,
        iconImageTintColorDarkMode: String? = null,
        iconImageTintColorLightMode: String? = null,
        iconImageUrl: String? = null,
        isDismissed: Boolean = false,
        isPremiumDisplayable: Boolean = false,
        isUserDismissable: Boolean = false,
        linkUrl: String? = null,
        minAndroidVersion: Long = 99999L,
        minIosVersion: String? = null,
        priority: Long = 0L,
        promptId: String = java.util.UUID.randomUUID().toString(),
        screens: RealmList<String> = RealmList(),
        showsBadge: Boolean = false,
        subtitle: String? = null,
        subtitleTextColorDarkMode: String? = null,
        subtitleTextColorLightMode: String? = null,
        title: String? = null,
        titleTextColorDarkMode: String? = null,
        titleTextColorLightMode: String? = null
    ) : this() {
        // Delegating to this() runs the field initializers first. An ObjectId and a UUID are
        // generated there and then replaced by these assignments.
        this._id = _id
        this.availabilityType = availabilityType
        this.backgroundColorDarkMode = backgroundColorDarkMode
        this.backgroundColorLightMode = backgroundColorLightMode
        this.backgroundImageUrl = backgroundImageUrl
        this.createdAt = createdAt
        this.updatedAt = updatedAt
        this.activeOn = activeOn
        this.displayType = displayType
        this.expDate = expDate
        this.iconImageTintColorDarkMode = iconImageTintColorDarkMode
        this.iconImageTintColorLightMode = iconImageTintColorLightMode
        this.iconImageUrl = iconImageUrl
        this.isDismissed = isDismissed
        this.isPremiumDisplayable = isPremiumDisplayable
        this.isUserDismissable = isUserDismissable
        this.linkUrl = linkUrl
        this.minAndroidVersion = minAndroidVersion
        this.minIosVersion = minIosVersion
        this.priority = priority
        this.promptId = promptId
        this.screens = screens
        this.showsBadge = showsBadge
        this.subtitle = subtitle
        this.subtitleTextColorDarkMode = subtitleTextColorDarkMode
        this.subtitleTextColorLightMode = subtitleTextColorLightMode
        this.title = title
        this.titleTextColorDarkMode = titleTextColorDarkMode
        this.titleTextColorLightMode = titleTextColorLightMode
    }

    var _id: ObjectId = ObjectId()
    var availabilityType: String? = null
    var backgroundColorDarkMode: String? = null
    var backgroundColorLightMode: String? = null
    var backgroundImageUrl: String? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var activeOn: Date? = null
    var displayType: String? = null
    var expDate: Date? = null
    var iconImageTintColorDarkMode: String? = null
    var iconImageTintColorLightMode: String? = null
    var iconImageUrl: String? = null
    var isDismissed: Boolean = false
    var isPremiumDisplayable: Boolean = false
    var isUserDismissable: Boolean = false
    var linkUrl: String? = null
    /**
     * Defaults to 99999 here and in the constructor, so any change to this default has to be made
     * in both places.
     */
    var minAndroidVersion: Long = 99999L
    var minIosVersion: String? = null
    var priority: Long = 0L
    /**
     * This random UUID string is separate from _id, a BSON ObjectId, and neither is derived from
     * the other.
     */
    var promptId: String = java.util.UUID.randomUUID().toString()
    /**
     * Holds plain strings, and each instance starts with its own empty list.
     */
    var screens: RealmList<String> = RealmList()
    var showsBadge: Boolean = false
    var subtitle: String? = null
    var subtitleTextColorDarkMode: String? = null
    var subtitleTextColorLightMode: String? = null
    var title: String? = null
    var titleTextColorDarkMode: String? = null
    var titleTextColorLightMode: String? = null
}
