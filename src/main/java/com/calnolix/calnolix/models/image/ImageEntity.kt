/*
 * Realm-persisted image record holding pixel sizes, stored names and modification strings; every
 * parameter has a default, so Realm can construct it without arguments.
 */
package com.calnolix.calnolix.models.image

import io.realm.RealmList
import io.realm.RealmObject

open class ImageEntity(
        var heightPx: Long? = null,
        var modifications: RealmList<String> = RealmList(),
        var originalFileName: String? = null,
        var publicId: String? = null,
        var url: String? = null,
        var widthPx: Long? = null
) : RealmObject() {}
