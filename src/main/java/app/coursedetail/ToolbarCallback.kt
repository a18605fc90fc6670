/*
 * Toolbar listener for course detail: any toolbar button click asks the fragment's presenter to
 * reload, and nothing happens when the presenter is null.
 */
package app.coursedetail

import app.mvp.ComponentModels
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.modules.courseDetail.CourseDetailFragment

class ToolbarCallback(val fragment: CourseDetailFragment) : BaseToolbarView.ToolbarListener {
    override fun onButtonClick(toolbar: ComponentModels.ConfigurableItem) {
        fragment.presenter?.reload()
    }
}
