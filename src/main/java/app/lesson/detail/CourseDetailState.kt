/*
 * Holds the observable state of a course lesson detail screen as a set of LiveData holders, one
 * for each piece of data. Each holder is created empty, so observers see no value until something
 * sets or posts one.
 */
package app.lesson.detail

import androidx.lifecycle.MutableLiveData
import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.courseMinovex.CourseMinovexModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel

/**
 * Every field is a mutable holder. Any code that holds this object can both set and observe each
 * value.
 */
class CourseDetailState(
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(),
    val lesson: MutableLiveData<CourseLessonModel> = MutableLiveData(),
    val userLesson: MutableLiveData<UserCourseLessonModel> = MutableLiveData(),
    val currentMinovex: MutableLiveData<CourseMinovexModel> = MutableLiveData(),
    val currentMinovexId: MutableLiveData<String> = MutableLiveData(),
    val lessonId: MutableLiveData<String> = MutableLiveData(),
    val header: MutableLiveData<Header> = MutableLiveData(),
    val markdownText: MutableLiveData<String> = MutableLiveData(),
    val toolbar: MutableLiveData<Toolbar> = MutableLiveData()
)
