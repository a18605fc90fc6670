/*
 * Packs four RxJava mapping steps for the course repository into one Function, and the type given
 * at construction picks the step. Each branch casts its untyped input to the shape that step
 * expects and returns a Single. Branch 0 completes and saves a user course, and branch 1 fetches
 * the course behind a user course. Branch 2 pairs a course list with stored progress, and any
 * other type pairs one held course with its progress.
 */
package app.course

import app.api.ValueHolder
import events.CourseStore
import app.enrollment.EnrollmentStatus
import app.functions.DispatchFunction
import app.search.mapToOptionalSingle
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.userCourse.UserCourseEntity
import com.calnolix.calnolix.models.userCourse.UserCourseMapper
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Date
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import app.search.resultAs

class CourseTransformFunction(
    val repository: ContentfulCourseRepository,
    val type: Int
) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? {
        return when (type) {
            // Creates the user course when missing, merges progress and saves it
            0 -> {
                val zippedCourseTuple =
                    value as Pair<ValueHolder<CourseModel?>, ValueHolder<UserCourseModel?>>

                val course = zippedCourseTuple.first.value
                var userCourse = zippedCourseTuple.second.value

                // A missing user course is created for the course with one user module per course
                // module, built from that module and its index. It gets not-enrolled status and
                // both dates set to now, and a course with null modules gets an empty module list.
                if (userCourse == null && course != null) {
                    userCourse = UserCourseModel(
                        course.id,
                        Date(),
                        course.modules?.mapIndexed { index, module ->
                            repository.createUserModule(module, index)
                        } ?: emptyList(),
                        EnrollmentStatus.NotEnrolled,
                        Date()
                    )
                }

                if (userCourse != null && course != null) {
                    userCourse = repository.mergeCourseProgress(course, userCourse)

                    // The save must complete before the course and merged user course pair is
                    // emitted, so a save failure surfaces as an error instead of a pair.
                    repository.realmStore.saveModel(userCourse)
                        .andThen(SingleJust(course to userCourse))
                } else {
                    // Reached only when the course holder is empty, because a non-null course
                    // always gets a user course above.
                    Single.error(Throwable("Course or UserCourse is null"))
                }
            }

            // Loads the course of a user course, preferring the cached one
            1 -> {
                val userCourseTuple = value as ValueHolder<UserCourseModel?>
                val courseId = userCourseTuple.value?.courseId

                var courseFetchSingle: Single<ValueHolder<CourseModel>> = repository.client
                    .observeAndTransform(CourseModel::class.java)
                    .include(5)
                    .one(courseId.orEmpty())
                    .take(1)
                    .firstOrError()
                    .mapToOptionalSingle(CourseIdentityFunction.identity)
                    .subscribeOn(repository.scheduler.io())

                // A course already held in CourseStore replaces the remote fetch. The Single built
                // above is then never subscribed, so no request is made.
                val cachedCourse = CourseStore.courses.value?.firstOrNull {
                    it.id == courseId
                }
                if (cachedCourse != null) {
                    courseFetchSingle = SingleJust(ValueHolder(cachedCourse, null))
                }

                SingleFlatMap(courseFetchSingle, com.contentful.java.cda.c_2(userCourseTuple, repository).resultAs())
            }

            // Pairs every course with its stored user course
            2 -> {
                // Builds one Realm query per course, each matching stored user courses by that
                // course's id.
                val singles = (value as List<CourseModel>)
                    .map {
                        val queryBuilder = repository.realmStore
                            .QueryBuilder(false, UserCourseEntity::class.java)
                        queryBuilder.addQuery(CourseIdQuery(it))
                        SingleMap(queryBuilder.findAllMapped(UserCourseMapper), DispatchFunction<Any, Pair<CourseModel, UserCourseModel?>>(it))
                    }
                // concat subscribes the queries one after another, so toList emits pairs in the
                // input course order; an empty course list yields an empty list.
                Single.concat(singles).toList()
            }

            // Pairs a single course with its stored user course
            else -> {
                val courseTuple = value as ValueHolder<CourseModel?>

                val queryBuilder = repository.realmStore
                    .QueryBuilder(false, UserCourseEntity::class.java)
                // An empty holder makes the where clause query on a null courseId, and
                // OptionalCoursePairMapper then returns null for the pair.
                queryBuilder.addQuery(CourseIdWhereClause(courseTuple))
                queryBuilder.findAllMapped(UserCourseMapper)
                    .mapToOptionalSingle(OptionalCoursePairMapper(courseTuple))
            }
        }
    }
}
