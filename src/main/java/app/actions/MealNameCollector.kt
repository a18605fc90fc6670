package app.actions

import app.prefs.PreferenceStore
import com.contentful.java.cda.rich.CDARichText
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.meal.MealModel
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import events.CourseStore
import io.reactivex.rxjava3.functions.Consumer

object MealNameCollector {

/**
 * Errors are swallowed with no logging.
 */
val IGNORE_ERROR = Consumer<Throwable> { }

val IGNORE_ERROR_SECOND = Consumer<Throwable> { }

val STORE_TEXT_ACTION = Consumer<List<CourseModel>> {
    CourseStore.courses.value = it
}

// Keeps up to 100 distinct meal names, previously stored ones first and newest last.
val MEAL_NAMES_UPLOAD = Consumer<List<List<MealModel>>> {
    // Names from all meal lists are merged, and meals without a name are skipped.
    val names = it.map { it.mapNotNull { it.mealName } }.flatten()
    val prevNames = PreferenceStore.getValue(PreferenceStore.PreferenceKey.PreviousMpgNamesKey)
    // toSet keeps first-occurrence order; takeLast drops the oldest names once 100 exist, the
    // same order DataConsumer keeps for this key.
    PreferenceStore.setValue(PreferenceStore.PreferenceKey.PreviousMpgNamesKey, ((prevNames ?: emptyList()) + names).toSet().toList().takeLast(100))
}

val OPEN_DB_TIMEOUT_HANDLER = ci.n_2.b_2<Throwable, Any> { e ->
    throw SynchronizationException("Timed out while trying to open db.", e)
}

// Matches text nodes that carry a caption marker.
val CAPTION_FILTER_HOLDER = a4.c_2<v3.a_2> { _, node ->
    node is CDARichText &&
        node.text.contains("<caption>")
}

val SINGLE_ENTRY_PROVIDER: mi.i_2 = object : mi.i_2 {
    override fun c(): Array<mi.g_2> = arrayOf<mi.g_2>(ni.a_2())
}
}
