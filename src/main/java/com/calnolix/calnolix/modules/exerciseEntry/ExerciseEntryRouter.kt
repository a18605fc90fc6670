/*
 * Builds on BaseRouter with the activity and takes on ExerciseEntryLifecycleListener, adding no
 * members.
 */
package com.calnolix.calnolix.modules.exerciseEntry

import app.exercise.ExerciseEntryLifecycleListener
import app.router.BaseActivity
import com.calnolix.calnolix.modules.base.router.BaseRouter

class ExerciseEntryRouter constructor(activity: BaseActivity?) :
    BaseRouter(activity),
    ExerciseEntryLifecycleListener
