/*
 * A Realm object for account settings. Every constructor argument has a default, so a no-argument
 * constructor exists.
 */
package com.calnolix.calnolix.models.accountConfig

import io.realm.RealmObject
import java.util.Date

open class AccountConfigEntity(date: Date? = null,
                               isBetaUser: Boolean = false,
                               isStoreEnabled: Boolean = true) : RealmObject() {

    var freeTrialExpDate: Date? = null
    var isBetaUser: Boolean = false
    /**
     * The init block replaces this false, so a no-argument construction leaves the flag true.
     */
    var isStoreEnabled: Boolean = false

    init {
        freeTrialExpDate = date
        this.isBetaUser = isBetaUser
        this.isStoreEnabled = isStoreEnabled
    }

}
