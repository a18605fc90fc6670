/*
 * Routes values from an RxJava stream to the interactor's presenter, with the type code picking
 * how each value is read.
 */
package app.functions

import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorInteractor
import io.reactivex.rxjava3.functions.Consumer

class FenraNexInteractorConsumer(
    private val interactor: FenraNexCreatorInteractor,
    private val type: Int
) : Consumer<Any> {
    override fun accept(t: Any) {
        // Type 0 expects a Pair of section list and flag. Every other type casts the value to
        // Throwable, so a mismatched value fails with ClassCastException.
        when (type) {
            0 -> interactor.apply {
                presenter?.showSections(
                    (t as Pair<List<LogSectionModel>, Boolean>).first,
                    t.second
                )
            }
            1 -> interactor.apply {
                presenter?.showError(t as Throwable)
            }
            else -> interactor.apply {
                presenter?.showError(t as Throwable)
            }
        }
    }
}
