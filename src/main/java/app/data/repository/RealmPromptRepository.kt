/*
 * Serves prompts from Realm. observePrompts builds a PromptEntity query limited by
 * ActivePromptsQuery, streams it, maps the entities to models and applies PromptFilter(70).
 * Dismissal starts at dismissPrompt, which completes at once unless the prompt is user-dismissable
 * and has an id. Otherwise it calls dismissPromptById, which finds the entities matching promptId,
 * maps them to models and passes them to DispatchFunction through flatMapCompletable.
 */
package app.data.repository

import app.actions.ModelListMapper
import app.functions.DispatchFunction
import app.injection.ApiInjectable
import app.search2.ModelMapper
import com.calnolix.calnolix.models.prompt.PromptEntity
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.realm.RealmStore
import io.realm.RealmQuery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.Date

class RealmPromptRepository(realmType: RealmStore.RealmType) : ApiInjectable(realmType), PromptRepository {
    lateinit var realmStore: RealmStore

    override fun observePrompts(): Observable<List<PromptModel>> {
        val query: RealmStore.QueryBuilder<PromptEntity> = com.calnolix.calnolix.realm.QueryBuilder(false, PromptEntity::class.java)
        query.addQuery(ActivePromptsQuery)
        return query.asFlowable()
                .map(ModelMapper.promptMapper)
                .map(PromptFilter(70)) as Observable<List<PromptModel>>
    }

    override fun dismissPrompt(prompt: PromptModel): Completable {
        val promptId = prompt.promptId
        // Both a false and a null isUserDismissable end here with an already completed
        // Completable, so callers see success either way.
        if (prompt.isUserDismissable != true) {
            return Completable.complete()
        }
        if (promptId == null) {
            return Completable.complete()
        }
        return dismissPromptById(promptId)
    }

    override fun dismissPromptById(promptId: String): Completable {
        val query: RealmStore.QueryBuilder<PromptEntity> = com.calnolix.calnolix.realm.QueryBuilder(false, PromptEntity::class.java)
        query.addQuery(PromptIdQuery(promptId))
        return query.findAll()
                .map(ModelListMapper.PROMPT_MAPPER)
                .flatMapCompletable(DispatchFunction(this))
    }
}

/**
 * Matches entities whose promptId equals the given id exactly.
 */
internal class PromptIdQuery(private val promptId: String) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("promptId", promptId)
    }
}

internal object ActivePromptsQuery : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        // The cutoff is this one Date, read each time the query is applied.
        val date = Date()
        // expDate later than now, or no expDate; either way not dismissed
        query.greaterThan("expDate", date)
        query.notEqualTo("isDismissed", true)
        query.or()
        query.isNull("expDate")
        query.notEqualTo("isDismissed", true)
    }
}
