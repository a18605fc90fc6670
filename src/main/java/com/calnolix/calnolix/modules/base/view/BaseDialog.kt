/*
 * Wraps an AlertDialog built through a fluent Builder that collects the title, message,
 * cancelability and a list of actions. build registers the BaseDialog as an observer of the given
 * lifecycle owner, so the dialog is dismissed whenever that owner pauses. With a null owner, the
 * dialog stays until it is closed some other way. For the BOOLEAN type, the action list is reduced
 * to at most one positive and one negative button, each wired to an ActionClickListener.
 */
package com.calnolix.calnolix.modules.base.view

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.router.ActionClickListener

class BaseDialog private constructor (private val lifecycleOwner: LifecycleOwner?): LifecycleObserver{
    /**
     * Null until Builder.build assigns it, which always happens before build returns.
     */
    private var dialog: AlertDialog? = null

    fun show() {
        dialog?.show()
    }

    /**
     * Runs on each ON_PAUSE of the owner it was registered with in build.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun dismiss(){
        dialog?.dismiss()
    }

    class Builder(context: Context, private val lifecycleOwner: LifecycleOwner?) {
        val alertBuilder = AlertDialog.Builder(context)
        /**
         * Defaults to empty, which yields a dialog without buttons.
         */
        private var actions: List<DialogAction> = listOf()
        private var type: DialogType = DialogType.BOOLEAN
        fun setActions(actions: List<DialogAction>): Builder {
            this.actions = actions
            return this
        }
        fun setTitle(title: CharSequence?): Builder {
            alertBuilder.setTitle(title)
            return this
        }
        fun setMessage(message: CharSequence?): Builder {
            alertBuilder.setMessage(message)
            return this
        }
        fun setCancelable(cancelable: Boolean): Builder {
            alertBuilder.setCancelable(cancelable)
            return this
        }
        fun setType(type: DialogType): Builder {
            this.type = type
            return this
        }
        fun build(): BaseDialog{
            val dialog = BaseDialog(lifecycleOwner)
            lifecycleOwner?.lifecycle?.addObserver(dialog)
             when(type){
                DialogType.BOOLEAN -> {
                    // The first POSITIVE or DESTRUCTIVE action in list order becomes the positive
                    // button. For example, actions [NEGATIVE, DESTRUCTIVE, POSITIVE] give
                    // DESTRUCTIVE as the positive button and NEGATIVE as the negative one, and the
                    // POSITIVE action is ignored.
                    val posActions = actions.firstOrNull {
                        it.style == DialogAction.ButtonStyle.POSITIVE || it.style == DialogAction.ButtonStyle.DESTRUCTIVE
                    }
                    val negActions = actions.firstOrNull {
                        it.style == DialogAction.ButtonStyle.NEGATIVE
                    }
                    if(posActions != null){
                        alertBuilder.setPositiveButton(posActions.text, ActionClickListener(posActions, 0))
                    }
                    if(negActions != null){
                        alertBuilder.setNegativeButton(negActions.text, ActionClickListener(negActions, 1))
                    }
                }
            }
            dialog.dialog = alertBuilder.create()
            return dialog
        }
    }

    enum class DialogType{
        BOOLEAN
    }
}
