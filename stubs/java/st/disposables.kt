// Stands in for RxJava 3's disposables under their renamed names: Disposable (c_2), CompositeDisposable (b_2, also named CompositeDisposable), ActionDisposable (a_2).
package st

import io.reactivex.rxjava3.disposables.CompositeDisposable as RxComposite
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer
import io.reactivex.rxjava3.functions.Action

typealias c_2 = Disposable

/** Disposes by running the action once. */
class a_2(action: Action) : Disposable by Disposable.fromAction(action)

/** CompositeDisposable with its renamed members (b = add, d = clear) beside the real ones. */
class CompositeDisposable : Disposable, DisposableContainer {
    private val composite = RxComposite()

    fun b(disposable: Disposable): Boolean = composite.add(disposable)
    operator fun plusAssign(disposable: Disposable) { composite.add(disposable) }
    fun d() = composite.clear()

    override fun add(disposable: Disposable): Boolean = composite.add(disposable)
    override fun remove(disposable: Disposable): Boolean = composite.remove(disposable)
    override fun delete(disposable: Disposable): Boolean = composite.delete(disposable)
    fun clear() = composite.clear()
    fun size(): Int = composite.size()
    override fun dispose() = composite.dispose()
    override fun isDisposed(): Boolean = composite.isDisposed
}

typealias b_2 = CompositeDisposable
