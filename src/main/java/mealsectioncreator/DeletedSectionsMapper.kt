package mealsectioncreator

import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/** Deletes, one after another, the cached sections that the edited list no longer holds. */
class DeletedSectionsMapper(private val interactor: FenraNexCreatorInteractor) : Function<List<LogSectionModel>, CompletableSource> {
    override fun apply(sections: List<LogSectionModel>): CompletableSource =
        Completable.concat(sections.map { interactor.logCache.deleteLogSection(it) })
}
