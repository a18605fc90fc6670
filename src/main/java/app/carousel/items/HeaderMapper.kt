/*
 * Turns an optional course into the header of a course detail screen, taking the title,
 * description and cover url from the course and building the length subtitle from string resources
 * of the given Context.
 */
package app.carousel.items

import android.content.Context
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.course.CourseModel

class HeaderMapper(
        val context: Context,
) {
    fun toHeader(model: CourseModel?): HeaderModel {
        return model.let {
            val title = model?.title
            // Each length is converted with toInt before it becomes text, and a null course or
            // null length gives null.
            val minLength: String? = model?.minCourseLengthMin?.toInt()?.toString()
            val maxLength: String? = model?.maxCourseLengthMin?.toInt()?.toString()

            val length: String? = minLength ?: maxLength

            // With both lengths, for example 10 and 20, the range string gets both; with one, the
            // single-length string gets it, and the minimum wins at the line above; with neither,
            // the subtitle is null.
            val subtitle: String? = if (minLength != null && maxLength != null) {
                context.getString(R.string.course_detail_header_subtitle_course_length_range, minLength, maxLength)
            } else if (length != null) {
                context.getString(R.string.course_detail_header_subtitle_course_length, length)
            } else {
                null
            }

            val description = model?.description

            // A null course still yields a header, with null texts and a null image url; the left
            // button is always the back arrow.
            HeaderModel(
                    descriptionText = description,
                    coverImage = ComponentModels.ImageSource(url = model?.coverImage?.url),
                    buttonLeft = ComponentModels.ButtonModel(
                            icon = R.drawable.common_arrow_back_extended,
                    ),
                    titleText = title,
                    subtitleText = subtitle
            )
        }
    }
}
