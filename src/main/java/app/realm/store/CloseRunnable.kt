/*
 * Runs whichever Runnable the shared Ref holds at call time; a null element throws.
 */
package app.realm.store

import kotlin.jvm.internal.Ref

class CloseRunnable(private val onClose: Ref.ObjectRef<Runnable?>, private val variant: Int) : Runnable {

    override fun run() = onClose.element!!.run()
}
