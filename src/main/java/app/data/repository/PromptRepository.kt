/*
 * Declares how prompts are streamed as a list and how they are dismissed, either from a prompt
 * object or by its id.
 */
package app.data.repository

import com.calnolix.calnolix.models.prompt.PromptModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface PromptRepository {
    fun observePrompts(): Observable<List<PromptModel>>
    fun dismissPrompt(prompt: PromptModel): Completable
    fun dismissPromptById(promptId: String): Completable
}
