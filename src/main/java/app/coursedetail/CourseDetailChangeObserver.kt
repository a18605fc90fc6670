/*
 * Applies LiveData updates to the course detail fragment, with one observer instance per screen
 * part chosen by the mode fixed at construction: 0 toggles loading, 1 fills the course header, 2
 * rebuilds the lesson list, and any other value binds the toolbar. Each mode casts the incoming
 * value to the type it expects, so an observer must be attached only to data of that type. Views
 * are looked up through the fragment on every change rather than held.
 */
package app.coursedetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.actionsheet.ClickHandler
import app.carousel.items.CarouselItem
import app.carousel.items.DetailItem
import app.carousel.items.HeaderModel
import app.groupie.SectionHeaderItem as CarouselHeaderItem
import app.mvp.ComponentModels
import app.screen.ScreenUtils
import com.bumptech.glide.Glide
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.ButtonBinder
import com.calnolix.calnolix.modules.courseDetail.CourseDetailFragment
import courseLesson.CourseLessonItem
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.xwray.groupie.Section

class CourseDetailChangeObserver(val fragment: CourseDetailFragment, val mode: Int) :
    Observer<Any> {
    override fun onChanged(data: Any) {
        when (mode) {
            // Loading state
            0 -> fragment.setLoading(data as Boolean)
            // Course header
            1 -> {
                var course = data as HeaderModel
                (fragment.findView(R.id.courseHeaderTitleTextView) as TextView).text =
                    course.titleText
                (fragment.findView(R.id.courseHeaderSubtitleTextView) as TextView).text =
                    course.subtitleText
                (fragment.findView(R.id.courseHeaderDescriptionTextView) as TextView).text =
                    course.descriptionText
                // With no cover URL, the image, gradient and floating back button are hidden and
                // the header is shown in the app bar instead; HeaderImageLoadListener runs the
                // same fallback when loading fails.
                if (course.coverImage.url == null) {
                    (fragment.findView(R.id.courseHeaderImageView) as ImageView).visibility =
                        View.GONE
                    fragment.findView(R.id.gradientTop)!!.visibility = View.GONE
                    (fragment.findView(R.id.backButton) as BaseButton).visibility = View.GONE
                    fragment.applyHeaderState(course)
                    fragment.appBarLayout?.visibility = View.VISIBLE
                } else {
                    (fragment.findView(R.id.courseHeaderImageView) as ImageView).visibility =
                        View.VISIBLE
                    // With an image, the app bar is hidden and the back button over the image
                    // takes its place, bound to the header's left icon in white at 22dp.
                    fragment.appBarLayout?.visibility = View.GONE
                    var label = fragment.findView(R.id.backButton) as BaseButton
                    ButtonBinder.bind(label, course.buttonLeft.icon, null,
                        R.color.white, ScreenUtils.dpToPx(22f))
                    (fragment.findView(R.id.backButton) as BaseButton)
                        .setOnClickListener(ClickHandler(fragment))
                    // The request size comes from the image view's measured width;
                    // HeaderImageLoadListener then sets the final visibility and height once the
                    // load succeeds or fails.
                    Glide.with(fragment).load(
                        course.coverImage.url).transform(FitCenter()).override(
                        (fragment.findView(R.id.courseHeaderImageView) as ImageView).measuredWidth,
                        (fragment.findView(R.id.courseHeaderImageView) as ImageView).measuredWidth).transition(
                        DrawableTransitionOptions.withCrossFade()).error(R.color.clear).listener(
                        HeaderImageLoadListener(fragment, course)).into(
                        fragment.findView(R.id.courseHeaderImageView) as ImageView)
                }
            }
            // Course sections with their lessons
            2 -> {
                var carouselItems = data as List<CarouselItem>
                // The whole adapter content is replaced: each carousel item becomes one Section
                // whose header is built from the item and whose children are its lessons, so two
                // carousel items with three lessons each give two sections of three rows.
                fragment.adapter.update(carouselItems.map { carouselItem ->
                    var group = Section()
                    group.setHeader(CarouselHeaderItem(carouselItem))
                    group.update(carouselItem.items.map { item ->
                        when (item) {
                            is DetailItem.LessonItem -> CourseLessonItem(item)
                        }
                    })
                    group
                })
            }
            // Toolbar
            else -> {
                // Toolbar button clicks go to ToolbarCallback, which asks the presenter to reload.
                var headerItem = data as ComponentModels.ConfigurableItem
                fragment.toolbarView?.bind(headerItem, ToolbarCallback(fragment))
            }
        }
    }
}
