/*
 * Holds either a course screen's live data slots or, when built from a Context, calendar styles
 * and a paint read from the theme, and the mode records which one. The primary constructor stores
 * the given holders, each defaulting to a new empty MutableLiveData, with the mode the caller
 * passes. The Context constructor resolves the material calendar style, reads resource ids from
 * the styled attributes into the same slots, then recycles the attributes. getLoading and
 * headerState pick a slot by mode and cast it to MutableLiveData.
 */
package app.carousel.items

import android.content.Context
import android.graphics.Paint
import androidx.lifecycle.MutableLiveData
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.datepicker.b_2
import com.google.android.material.R
import styles.Styleables
import theme.AttributeResolver
import theme.ThemeColors

class CourseUiState {
    // The mode tells what the slots below hold: live data holders, or calendar item styles for CALENDAR_STYLE_MODE.
    var mode: Int
    val isLoading: Any
    val sections: Any
    val didShowMinovex: Any
    val courseId: Any
    val course: Any
    val userCourse: Any
    val header: Any
    val toolbar: Any

    constructor(
        isLoading: MutableLiveData<*> = MutableLiveData<Any?>(),
        didShowMinovex: MutableLiveData<*> = MutableLiveData<Any?>(),
        courseId: MutableLiveData<*> = MutableLiveData<Any?>(),
        course: MutableLiveData<*> = MutableLiveData<Any?>(),
        userCourse: MutableLiveData<*> = MutableLiveData<Any?>(),
        header: MutableLiveData<*> = MutableLiveData<Any?>(),
        sections: MutableLiveData<*> = MutableLiveData<Any?>(),
        toolbar: MutableLiveData<*> = MutableLiveData<Any?>(),
        mode: Int
    ) {
        this.mode = mode
        this.isLoading = isLoading
        this.didShowMinovex = didShowMinovex
        this.courseId = courseId
        this.course = course
        this.userCourse = userCourse
        this.header = header
        this.sections = sections
        this.toolbar = toolbar
    }

    constructor(context: Context) {
        mode = CALENDAR_STYLE_MODE

        val attrs = context.obtainStyledAttributes(
            AttributeResolver.resolveStyle(context, R.attr.materialCalendarStyle, MaterialCalendar::class.java.canonicalName),
            Styleables.materialCalendar
        )

        // A missing attribute gives resource id 0, which is passed on unchanged.
        isLoading = b_2.a(context, attrs.getResourceId(3, 0))
        sections = b_2.a(context, attrs.getResourceId(1, 0))
        didShowMinovex = b_2.a(context, attrs.getResourceId(2, 0))
        courseId = b_2.a(context, attrs.getResourceId(4, 0))
        val colors = ThemeColors.getColorStateList(context, attrs, 6)
        course = b_2.a(context, attrs.getResourceId(8, 0))
        userCourse = b_2.a(context, attrs.getResourceId(7, 0))
        header = b_2.a(context, attrs.getResourceId(9, 0))
        // The toolbar slot holds a Paint set to the default colour of the colour state list read
        // above.
        toolbar = Paint().apply {
            color = colors.defaultColor
        }

        // Recycling must come after every read, since the attributes cannot be read once recycled.
        attrs.recycle()
    }

    /**
     * Only mode 0 selects isLoading, and any other mode selects course; the chosen slot must hold
     * a MutableLiveData for the cast to pass.
     */
    fun getLoading() = (if (mode == DEFAULT_MODE) isLoading else course) as MutableLiveData<*>
    /**
     * Same mode rule as getLoading: mode 0 gives header, and any other mode gives courseId.
     */
    fun headerState() = (if (mode == DEFAULT_MODE) header else courseId) as MutableLiveData<*>

    private companion object {
        private const val DEFAULT_MODE = 0
        private const val CALENDAR_STYLE_MODE = 2
    }
}
