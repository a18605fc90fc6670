package app.util

import android.widget.EditText
import app.nutrition.servings.ServingCalculator

// Extension forms of the text and lookup helpers kept in DataUtils.

fun EditText.setTextIfChanged(value: CharSequence?) = with(DataUtils) { setTextIfChanged(value) }

fun ServingCalculator.ServingUnit.Companion.fromVolumeUnitString(s: String?): ServingCalculator.ServingUnit? =
    with(DataUtils) { fromVolumeUnitString(s) }
