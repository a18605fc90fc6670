/*
 * Holds the LiveData a screen observes (header, user, sections and three flags) plus an integer
 * mode that changes how some slots are read. The getters and the state and isPremium properties
 * return the same objects under other names, so a value posted through one name is seen through
 * the other. Set mode before calling getIsLoading, because that getter picks its slot when called.
 */
package app.contactentry.state

import androidx.lifecycle.MutableLiveData
import app.mvp.ComponentModels
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.user.UserModel

// In mode 1 the slots hold another screen's data: user = isLoading, isSaving = isPremiumUser,
// isLoading = logSections, didValidate = existingLogSections.
class ContactScreenState(
    @get:JvmName("headerSlot") val header : MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val user   : MutableLiveData<UserModel> = MutableLiveData(),
    @get:JvmName("sectionsSlot") val sections : MutableLiveData<List<ContactSectionBase>> = MutableLiveData(),
    val isSaving : MutableLiveData<Boolean> = MutableLiveData(),
    val isLoading : MutableLiveData<Boolean> = MutableLiveData(),
    val didValidate : MutableLiveData<Boolean> = MutableLiveData(),
    var mode: Int = 0)
{
    /**
     * Both branches give header, so mode does not change the result, and the same holds for
     * getSections.
     */
    fun getHeader()   = when(mode) { 0 -> header; else -> header}!!
    fun getSections() = when(mode) { 0 -> sections; else -> sections}!!
    /**
     * Mode 0 gives isLoading; any other mode gives the user slot, which then stands for the
     * loading flag.
     */
    fun getIsLoading() = when(mode) { 0 -> isLoading; else -> user }!!
    // The mode 1 slots under that screen's names.
    @Suppress("UNCHECKED_CAST")
    val state get() = didValidate as MutableLiveData<List<LogSectionModel>>
    val isPremium get() = isSaving
}
