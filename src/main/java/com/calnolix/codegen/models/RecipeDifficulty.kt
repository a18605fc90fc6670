/*
 * Fixed set of three difficulty levels, each carrying its lowercase string value.
 */
package com.calnolix.codegen.models

import json.FieldName

enum class RecipeDifficulty(val value:String) {
    @FieldName(name="easy") EASY("easy"),
    @FieldName(name="medium") MEDIUM("medium"),
    @FieldName(name="hard") HARD("hard"),
}
