/*
 * Serves as the zip function of a five-source reactive combine. Each set of emitted entries,
 * target, config, user and premium flag is merged with the sections, prompts, course and date
 * fixed at construction into one Data snapshot.
 */
package app.log.nav

import app.api.ValueHolder
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.modules.log.Data
import com.calnolix.calnolix.modules.log.Entries
import io.reactivex.rxjava3.functions.Function5
import java.util.Date

/** Joins one date's entries, target, config, user and premium flag with the fixed log parts. */
class LogDataCombiner(
    val logSections: List<LogSectionModel>,
    val prompts: List<PromptModel>,
    val course: Pair<CourseModel, UserCourseModel?>?,
    val date: Date
) : Function5<Entries, ValueHolder<NutritionTargetModel>, NutritionProtocolConfigModel, ValueHolder<UserModel>, Boolean, Data> {
    /**
     * The holders are unwrapped, so a missing target or user becomes a null field. Arguments go to
     * Data by position, so their order must match its parameter order.
     */
    override fun apply(
        entries: Entries,
        target: ValueHolder<NutritionTargetModel>,
        config: NutritionProtocolConfigModel,
        user: ValueHolder<UserModel>,
        isPremium: Boolean
    ): Data = Data(
        logSections, entries.foodEntries, entries.meals, entries.mealEntries, entries.exerciseEntries,
        target.value, config, user.value, isPremium, prompts, course, date
    )
}
