package app.lesson.detail

import android.content.Context
import app.mvp.ComponentModels
import app.progress.ProgressStatus
import app.status.CompletionStatus
import app.util.ListUtils
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel

class LessonDetailMapper(val context: Context) {

    /**
     * Uses the minovex with this id, or else the first one. With no lesson or no microlessons,
     * the image and title are null.
     */
    fun buildToolbarState(lesson: CourseLessonModel?, minovexId: String?) : Header {
        val minovex = lesson?.microlessons?.firstOrNull {
            it.id == minovexId
        } ?: lesson?.microlessons?.firstOrNull()

        return Header(
                ComponentModels.ImageSource(
                        url = minovex?.coverImage?.url
                ),
                ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended, icon = R.drawable.common_arrow_back_extended),
                minovex?.title
        )
    }

    fun buildLessonState(lesson: CourseLessonModel?, userLesson: UserCourseLessonModel?, minovexId: String?) : Toolbar {
        // Zero-based index of the requested minovex in the lesson's list, 0 when not found. It
        // is shown one-based below.
        val position = lesson?.microlessons?.let { list ->
            ListUtils.indexOfFirstOrNull(list) { it.id == minovexId }
        } ?: 0

        // Never below 1: an empty or missing list gives 1.
        val total = lesson?.microlessons?.size.run {
            this?.takeIf { it > 0 } ?: 1
        }


        val key = userLesson?.microlessons?.firstOrNull {
            it.minovexId == minovexId
        } ?: userLesson?.microlessons?.firstOrNull()

        val incompleteTask = key?.tasks?.firstOrNull {
            it.status == CompletionStatus.Incomplete
        }

        val activeMinovex = lesson?.microlessons?.firstOrNull {
            it.id == minovexId
        } ?: lesson?.microlessons?.firstOrNull()


        val activeTask = activeMinovex?.tasks?.firstOrNull {
            it.id == incompleteTask?.taskId
        }
        // The first minovex in the user's list that is not completed and is not the current
        // one.
        val nextIndex = userLesson?.microlessons?.filter {
            it.status != ProgressStatus.CompletedStatus
                    && it.minovexId != minovexId
        }?.firstOrNull()?.minovexId
        val currentIndex = userLesson?.microlessons?.let { list ->
            ListUtils.indexOfFirstOrNull(list) { it.minovexId == minovexId }
        }
        // If the id appears in the user's list, the next id is the user entry at currentIndex + 1.
        // currentIndex is an index in the user's list.
        val id = if (currentIndex != null) {
            userLesson?.microlessons?.getOrNull(currentIndex + 1)?.minovexId
        } else {
            nextIndex
        }

        // Prefers the title of the task matching the first incomplete task, then the minovex's
        // title. Without either, "complete lesson" shows when there is no next id. Example: the
        // third of five microlessons gives total 5, step 3.
        return Toolbar(
                activeTask?.buttonTitle
                ?: activeMinovex?.buttonTitle
                ?: if (id == null) {
                    context.getString(R.string.minovex_detail_toolbar_title_complete_lesson)
                } else {
                    context.getString(R.string.minovex_detail_toolbar_title_continue)
                },
                total,
                position + 1,
                ComponentModels.ConfigurableItem.ItemState.STANDARD
        )
    }


}
