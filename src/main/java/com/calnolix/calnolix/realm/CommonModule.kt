/*
 * Limits GLOBAL realms opened by RealmStore to the PromptEntity schema.
 */
package com.calnolix.calnolix.realm

import com.calnolix.calnolix.models.prompt.PromptEntity

import io.realm.annotations.RealmModule

@RealmModule(classes = [PromptEntity::class])
internal object CommonModule
