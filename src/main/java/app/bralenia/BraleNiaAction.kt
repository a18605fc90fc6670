/*
 * Defines the closed set of navigation actions handed to the router; only OpenCourse carries data,
 * a course id.
 */
package app.bralenia

import app.mvp.Action

// custom Action for BraleNia

sealed class BraleNiaAction : Action {
    object Finish: BraleNiaAction()
    object Close: BraleNiaAction()
    object Cancel: BraleNiaAction()
    object Edit: BraleNiaAction()
    object ShowSaved: BraleNiaAction()
    object Unauthorized: BraleNiaAction()

    class OpenCourse(val courseId: String) : BraleNiaAction()
}
