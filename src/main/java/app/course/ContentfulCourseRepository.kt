/*
 * Reads course content through the Contentful client and the user's progress from Realm, and pairs
 * the two for callers. Four of the read methods build a Contentful query, but swap in a course or
 * lesson from CourseStore when one there matches. They then either zip that result with a Realm
 * progress query or pass it to CourseTransformFunction along with this repository.
 * mergeCourseProgress walks a course's modules, lessons, minovexes and tasks against a saved
 * progress tree. It reuses matching entries, builds missing ones with the createUser* builders and
 * renumbers the sort order, while the save methods hand models to RealmStore.
 */
package app.course

import app.actions.LessonCacheLookup
import app.actions.ModelListMapper
import app.actions.ResultMapper
import app.api.ValueHolder as Optional
import app.enrollment.EnrollmentStatus
import app.injection.ApiInjectable
import progress.ProgressStatus as LessonProgressStatus
import app.log.nav.MappingFunction
import app.progress.ProgressStatus as MinovexProgressStatus
import app.search.mapToOptionalSingle
import app.search2.ModelMapper
import app.status.CompletionStatus
import app.actions.MealNameCollector
import com.contentful.java.cda.CDAClient
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.courseMinovex.CourseMinovexModel
import com.calnolix.calnolix.models.courseModule.CourseModuleModel
import com.calnolix.calnolix.models.courseTask.CourseTaskModel
import com.calnolix.calnolix.models.userCourse.UserCourseEntity
import com.calnolix.calnolix.models.userCourse.UserCourseMapper
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonMapper
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexMapper
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexModel
import com.calnolix.calnolix.models.userCourseModule.UserCourseModuleModel
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskMapper
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskModel
import com.calnolix.calnolix.realm.RealmStore
import events.CourseStore
import io.realm.RealmQuery
import io.realm.Sort
import java.util.Date
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import app.search.resultAs

class ContentfulCourseRepository: ApiInjectable(), CourseRepository {

    /**
     * Must be assigned before any Contentful read is called, because reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var client: CDAClient

    /**
     * Used only by the three save methods, under the same lateinit rule.
     */
    lateinit var realmStore: RealmStore

    val compositeDisposable = CompositeDisposable()

    override fun observeAllCourses(): Single<List<Pair<CourseModel, UserCourseModel?>>> {
        // Fetches all course entries with linked entries resolved up to five levels deep, keeps
        // only the first emission (an error if none arrives), turns the collection into a list,
        // filters it and runs the text-collecting action on success.
        var single: Single<List<CourseModel>> = client.observeAndTransform(CourseModel::class.java)
            .include(5)
            .all()
            .take(1)
            .firstOrError()
            .subscribeOn(scheduler.io())
            .map(ModelMapper.collectionToList as Function<Collection<CourseModel>, List<CourseModel>>)
            .map(ModelListMapper.COURSE_FILTER)
            .doOnSuccess(MealNameCollector.STORE_TEXT_ACTION)
        // A null or empty cache falls through to the remote query, so an empty CourseStore never
        // hides the remote courses.
        val cachedCourses = CourseStore.courses.value
        if (!cachedCourses.isNullOrEmpty()) {
            // Cached courses take precedence over the remote request
            single = Single.just(CourseStore.courses.value ?: emptyList())
        }
        // Both sources end in the same transform, and the second argument is this method's own
        // value, distinct from what the other three callers pass.
        return single.flatMap(CourseTransformFunction(this, 2).resultAs())
    }

    override fun observeCurrentCourse(): Single<Optional<Pair<CourseModel, UserCourseModel?>>> {
        // Takes enrolled user-course rows, oldest update first, and maps the list to its last
        // element. With rows updated at t1 < t2 < t3, the t3 row is chosen, and no enrolled rows
        // hands null to mapToOptionalSingle.
        val userCourseSingle = com.calnolix.calnolix.realm.QueryBuilder(false, UserCourseEntity::class.java)
            .apply { addQuery(EnrolledStatusQuery) }
            .findAll()
            .mapToOptionalSingle(UserCourseLastMapper)
        return userCourseSingle.flatMap(CourseTransformFunction(this, 1).resultAs())
    }

    override fun observeCourseProgress(): Single<Optional<Pair<CourseModel, UserCourseModel?>>> {
        // Runs the same remote fetch as observeAllCourses, but narrows it to the intro course
        // chosen by IntroCourseFinder before the optional passes through the course filter.
        var single: Single<Optional<CourseModel>> = client.observeAndTransform(CourseModel::class.java)
            .include(5)
            .all()
            .take(1)
            .firstOrError()
            .subscribeOn(scheduler.io())
            .mapToOptionalSingle(IntroCourseFinder)
            .map(MappingFunction.COURSE_FILTER as Function<Optional<CourseModel>, Optional<CourseModel>>)
        // Only a cached course whose intro flag equals true replaces the remote query. If the
        // cache holds courses but none is intro, the remote query is still used.
        val cachedIntroCourse = CourseStore.courses.value?.firstOrNull { it.isIntroCourse == true }
        if (cachedIntroCourse != null) {
            single = Single.just(Optional.ofNullable(cachedIntroCourse))
        }
        return single.flatMap(CourseTransformFunction(this, 3).resultAs())
    }

    override fun getCourseWithProgress(courseId: String): Single<Pair<CourseModel, UserCourseModel?>> {
        // Requests one entry by id with links resolved five levels deep, and the identity mapper
        // only lets the possibly null model be wrapped into the optional.
        var single: Single<Optional<CourseModel>> = client.observeAndTransform(CourseModel::class.java)
            .include(5)
            .one(courseId)
            .take(1)
            .firstOrError()
            .subscribeOn(scheduler.io())
            .mapToOptionalSingle(CourseModelIdentity)
        // A cached course with the same id wins over the remote entry.
        val cachedCourse = CourseStore.courses.value?.firstOrNull { it.id == courseId }
        if (cachedCourse != null) {
            single = Single.just(Optional.ofNullable(cachedCourse))
        }
        // Progress for this course is queried on its own, and Singles.zip emits only when both
        // sides succeed, failing if either errors.
        val userCourseSingle = com.calnolix.calnolix.realm.QueryBuilder(false, UserCourseEntity::class.java)
            .apply { addQuery { equalTo("courseId", courseId) } }
            .findAllMapped(UserCourseMapper)
        return Singles.zip(single, userCourseSingle)
            .flatMap(CourseTransformFunction(this, 0).resultAs())
    }

    override fun observeLessonWithProgress(lessonId: String): Single<Pair<CourseLessonModel, UserCourseLessonModel?>> {
        // Lesson links are resolved only three levels deep, and the optional lesson is then passed
        // through LessonCacheLookup to become a plain lesson Single.
        var single: Single<CourseLessonModel> = client.observeAndTransform(CourseLessonModel::class.java)
            .include(3)
            .one(lessonId)
            .take(1)
            .firstOrError()
            .subscribeOn(scheduler.io())
            .mapToOptionalSingle(LessonIdentity)
            .flatMap(LessonCacheLookup)
        // Searches the flattened allLessons of every cached course in course order. If two cached
        // courses held the same lesson id, the one from the earlier course is taken.
        val cachedLesson = CourseStore.courses.value?.map { course ->
            course.allLessons
        }?.flatten()?.firstOrNull { lesson -> lesson.id == lessonId }
        if (cachedLesson != null) {
            single = Single.just(cachedLesson)
        }
        // Progress rows for the lesson are mapped and then passed through ResultMapper, whose
        // output is zipped next to the lesson.
        val userLessonSingle = com.calnolix.calnolix.realm.QueryBuilder(false, UserCourseLessonEntity::class.java)
            .apply { addQuery { equalTo("lessonId", lessonId) } }
            .findAllMapped(UserCourseLessonMapper)
            .flatMap(ResultMapper)
        // The second element is declared nullable so the pair type matches the interface even when
        // no progress value is present.
        return Singles.zip(single, userLessonSingle) { lesson, progress -> Pair<CourseLessonModel, UserCourseLessonModel?>(lesson, progress) }
    }

    /**
     * Reads the progress rows whose minovexId matches and returns them through
     * UserCourseMinovexMapper as an Optional.
     */
    override fun observeUserMinovex(minovexId: String): Single<Optional<UserCourseMinovexModel>> =
        com.calnolix.calnolix.realm.QueryBuilder(false, UserCourseMinovexEntity::class.java)
            .apply { addQuery { equalTo("minovexId", minovexId) } }
            .findAllMapped(UserCourseMinovexMapper)

    /**
     * Reads the progress rows whose taskId matches and returns them through UserCourseTaskMapper
     * as an Optional.
     */
    override fun observeUserTask(taskId: String): Single<Optional<UserCourseTaskModel>> =
        com.calnolix.calnolix.realm.QueryBuilder(false, UserCourseTaskEntity::class.java)
            .apply { addQuery { equalTo("taskId", taskId) } }
            .findAllMapped(UserCourseTaskMapper)

    /**
     * Each save method hands its model unchanged to RealmStore.saveModel and returns that
     * Completable.
     */
    override fun saveUserTask(model: UserCourseTaskModel): Completable =
        realmStore.saveModel(model)

    override fun saveUserCourse(model: UserCourseModel): Completable =
        realmStore.saveModel(model)

    override fun saveUserMinovex(model: UserCourseMinovexModel): Completable =
        realmStore.saveModel(model)

    /**
     * Returns the nullable course untouched, serving as the mapping function that
     * mapToOptionalSingle takes.
     */
    private object CourseModelIdentity : (CourseModel?) -> CourseModel? {
        override fun invoke(courseModel: CourseModel?): CourseModel? = courseModel
    }

    /**
     * Returns the nullable lesson untouched, for the same use in observeLessonWithProgress.
     */
    private object LessonIdentity : (CourseLessonModel?) -> CourseLessonModel? {
        override fun invoke(model: CourseLessonModel?): CourseLessonModel? = model
    }

    /**
     * Filters by the raw status string and sorts by updatedAt ascending. UserCourseLastMapper
     * depends on this order to pick the newest row.
     */
    private object EnrolledStatusQuery : (RealmQuery<UserCourseEntity>) -> Unit {
        override fun invoke(query: RealmQuery<UserCourseEntity>) {
            query.equalTo("status", "enrolled")
            query.sort("updatedAt", Sort.ASCENDING)
        }
    }

    /**
     * Returns the first course in collection order whose intro flag equals true, or null when none
     * matches or the collection is empty.
     */
    private object IntroCourseFinder : (Collection<CourseModel>) -> CourseModel? {
        override fun invoke(courses: Collection<CourseModel>): CourseModel? =
            courses
                .toList()
                .find { it.isIntroCourse == true }
    }

    // The most recently updated enrolled course is the last one in ascending order
    private object UserCourseLastMapper : (List<UserCourseEntity>) -> UserCourseModel? {
        /**
         * An empty list makes lastOrNull() return null, which goes to the mapper as it is.
         */
        override fun invoke(userCourseEntities: List<UserCourseEntity>): UserCourseModel? =
            UserCourseMapper.mapFromEntityToModel(userCourseEntities.lastOrNull())
    }

    /**
     * Aligns the user's progress with the current course content: adds progress entries for new
     * modules, lessons, microlessons and tasks and updates the sort order of the existing ones.
     */
    fun mergeCourseProgress(course: CourseModel, userCourse: UserCourseModel): UserCourseModel {

        // Course-level timestamp and flag. updatedAt changes only when a whole module is inserted,
        // while isUpdated is also set when a deeper insertion bubbles up.
        var updatedAt: Date? = userCourse.updatedAt
        var isUpdated = false

        // All changes go onto this copy, which is returned, and its modules list is replaced
        // wholesale below.
        val userProgress: UserCourseModel = userCourse.copy()


        // The result follows the course's order, so progress for modules no longer in the course
        // is left out, and a null modules list yields an empty list.
        val updatedModules = course.modules?.mapIndexed { moduleIndex: Int, courseModule: CourseModuleModel ->

            val existingUserModule: UserCourseModuleModel? =
                userCourse.modules.find { it.moduleId == courseModule.id }

            // Matching is by id, not position, so reordering content keeps progress. A module
            // moved from index 2 to index 0 keeps its lessons and gets sortNumber 0.
            if (existingUserModule != null) {
                val updatedModule = existingUserModule.copy()
                var updatedModulePr = existingUserModule.updatedAt
                var isModuleUpdated = false

                // Lessons follow the same rule one level down: matched by lessonId, reindexed by
                // their position in the course module, with new ones built whole.
                val updatedLessons = courseModule.lessons?.mapIndexed { lessonindex, courseLesson ->
                    val existingUserLesson: UserCourseLessonModel? =
                        existingUserModule.lessons.find { it.lessonId == courseLesson.id }?.copy()
                    if (existingUserLesson != null) {
                        val updatedLesson = existingUserLesson.copy()
                        var updatedLessonPr = existingUserLesson.updatedAt
                        var isLessonUpdated = false
                        // Minovexes are matched by minovexId inside the matched lesson, so one
                        // present in the course but missing from progress is built fresh with all
                        // its tasks.
                        val updatedMicros =
                            courseLesson.microlessons?.mapIndexed { microIndex, courseMinovex ->
                                val existingUserMinovex: UserCourseMinovexModel? =
                                    existingUserLesson.microlessons.find { it.minovexId == courseMinovex.id }?.copy()
                                if (existingUserMinovex != null) {
                                    val updatedMicro = existingUserMinovex.copy()
                                    var updatedMicroPr = existingUserMinovex.updatedAt
                                    var isMinovexUpdated = false

                                    val updatedTasks =
                                        courseMinovex.tasks?.mapIndexed { taskIndex, courseTask ->
                                            val existingUserTask: UserCourseTaskModel? =
                                                existingUserMinovex.tasks.find { it.taskId == courseTask.id }
                                            // An existing task only takes its new index, and its
                                            // status and timestamps stay as saved.
                                            if (existingUserTask != null) {
                                                val updatedtask = existingUserTask.copy()
                                                updatedtask.sortNumber = taskIndex
                                                updatedtask
                                            } else {
                                                // A new task bumps the minovex's updatedAt and
                                                // marks it changed. The timestamp is only set at the
                                                // level where the item was inserted, while the
                                                // changed flag travels up to the enrollment.
                                                updatedMicroPr = Date()
                                                isMinovexUpdated = true
                                                createUserTask(
                                                    courseTask,
                                                    taskIndex
                                                )
                                            }
                                        }

                                    // A minovex whose content has null tasks ends up with an empty
                                    // task list, dropping any saved task progress.
                                    updatedMicro.tasks = updatedTasks ?: emptyList()
                                    updatedMicro.updatedAt = updatedMicroPr
                                    // New work reopens a minovex that may already have been
                                    // finished.
                                    updatedMicro.status = if (isMinovexUpdated) MinovexProgressStatus.NotStartedStatus else updatedMicro.status
                                    val (mc, isM) = Pair(updatedMicro, isMinovexUpdated)

                                    mc.sortNumber = microIndex
                                    // Only a true flag is carried upward, so a later unchanged
                                    // minovex never clears a lesson flag already set by an earlier
                                    // sibling.
                                    if (isM) isLessonUpdated = isM

                                    mc

                                } else {
                                    // A new minovex stamps the lesson's updatedAt, whereas a new
                                    // task stamps only its own minovex.
                                    updatedLessonPr = Date()
                                    isLessonUpdated = true
                                    createUserMinovex(courseMinovex, microIndex)
                                }
                            }
                        updatedLesson.microlessons = updatedMicros ?: emptyList()
                        updatedLesson.updatedAt = updatedLessonPr
                        // Any insertion below resets the lesson to NotStarted. For example, one
                        // new task deep inside a minovex reopens both that minovex and its lesson.
                        updatedLesson.status = if (isLessonUpdated) LessonProgressStatus.NotStarted else updatedLesson.status
                        val (lb, isu) = Pair(updatedLesson, isLessonUpdated)
                        lb.sortNumber = lessonindex
                        if (isu) isModuleUpdated = isu
                        lb

                    } else {
                        // A new lesson stamps the module's updatedAt and marks the module changed.
                        // Modules carry no status here, so nothing is reset at this level.
                        updatedModulePr = Date()
                        isModuleUpdated = true
                        createUserLesson(courseLesson, lessonindex)
                    }
                }

                updatedModule.lessons = updatedLessons ?: emptyList()
                updatedModule.updatedAt = updatedModulePr
                val (b, isu) = Pair(updatedModule, isModuleUpdated)

                b.sortNumber = moduleIndex
                // The module flag feeds the course-level isUpdated, which decides the enrollment
                // status below.
                if (isu) isUpdated = isu

                b
            } else {
                // A brand new module is the only case that moves the course-level updatedAt.
                updatedAt = Date()
                isUpdated = true
                createUserModule(courseModule, moduleIndex)
            }
        }
        userProgress.apply {
            this.modules = updatedModules ?: emptyList()
            this.updatedAt = updatedAt
            // A Completed enrollment drops back to Enrolled when anything was inserted, an
            // Enrolled one stays Enrolled, and other statuses are untouched. For example, one new
            // task in a finished course leaves that minovex and its lesson NotStarted with a fresh
            // minovex updatedAt, keeps the course updatedAt and sets the status to Enrolled.
            when (status) {
                EnrollmentStatus.Enrolled -> status = if (!isUpdated) status else EnrollmentStatus.Enrolled
                EnrollmentStatus.Completed -> status = if (!isUpdated) status else EnrollmentStatus.Enrolled
                else -> Unit
            }
        }
        return userProgress
    }

    /**
     * Builds a full progress subtree for a module absent from saved progress. Each level takes its
     * index in the parent's course list as sortNumber, and createdAt and updatedAt come from
     * separate Date() calls.
     */
    fun createUserModule(module: CourseModuleModel, moduleIndex: Int) = UserCourseModuleModel(
            createdAt = Date(),
            lessons = module.lessons?.mapIndexed { lessonIndex, courseLesson ->
                createUserLesson(
                    courseLesson,
                    lessonIndex
                )
            } ?: emptyList(),
            moduleId = module.id,
            sortNumber = moduleIndex,
            updatedAt = Date()
        )

    /**
     * New lessons start NotStarted, with one minovex entry per course microlesson in course order,
     * or none when that list is null.
     */
    fun createUserLesson(lesson: CourseLessonModel, lessonIndex: Int): UserCourseLessonModel =
        UserCourseLessonModel(
            createdAt = Date(),
            lessonId = lesson.id,
            microlessons = lesson.microlessons?.mapIndexed { minovexIndex, courseMinovex ->
                createUserMinovex(
                    courseMinovex,
                    minovexIndex
                )
            } ?: emptyList(),
            sortNumber = lessonIndex,
            status = LessonProgressStatus.NotStarted,
            updatedAt = Date()
        )

    /**
     * New minovexes start NotStartedStatus and hold one fresh task entry per course task.
     */
    fun createUserMinovex(minovex: CourseMinovexModel, minovexIndex: Int) = UserCourseMinovexModel(
            createdAt = Date(),
            minovexId = minovex.id,
            sortNumber = minovexIndex,
            status = MinovexProgressStatus.NotStartedStatus,
            tasks = minovex.tasks?.mapIndexed { taskIndex, courseTask ->
                createUserTask(
                    courseTask,
                    taskIndex
                )
            } ?: emptyList(),
            updatedAt = Date()
        )

    /**
     * A new task starts Incomplete, and its sortNumber is its index within the minovex's task
     * list.
     */
    fun createUserTask(task: CourseTaskModel, taskIndex: Int) = UserCourseTaskModel(
        createdAt = Date(),
        taskId = task.id,
        sortNumber = taskIndex,
        status = CompletionStatus.Incomplete,
        updatedAt = Date()
    )

}
