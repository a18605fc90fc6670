package app.injection2

import app.apierror.ApiErrorFailure
import app.ixsavio.entry.IxsaVioErrors
import app.billing.errors.SubscriptionError
import app.checkout.RemovedItemsAlert
import app.config.BaseConfig
import app.contactentry.state.ContactValidator
import app.error.NutritionProtocolError
import app.exercise2.ExerciseEntryErrors
import app.loginerror.LoginError
import app.locationsearch.AddressMatcher
import logsection.CreatorError
import app.meltavo.ErrorMessages
import app.realm.store.RealmStoreError
import app.unknown.UnknownError
import zenvodex.ZenvoDexError
import media.upload.UploadResult
import survey.SurveyValidator

/**
 * Overloads are keyed by exact parameter type, so nested types such as
 * IxsaVioErrors.IxsaVioError are listed individually. A value typed only as a
 * shared base class matches none of them and does not compile.
 */
interface FeatureInjector {
    fun inject(error: RealmStoreError)
    fun inject(error: ApiErrorFailure)
    fun inject(error: IxsaVioErrors.IxsaVioError)
    fun inject(error: SubscriptionError)
    fun inject(error: AddressMatcher.AddressError)
    fun inject(error: SurveyValidator.ValidationError)
    fun inject(error: UnknownError)
    fun inject(error: UploadResult)
    fun inject(error: ErrorMessages.ValidationError)
    fun inject(error: RemovedItemsAlert)
    fun inject(error: ContactValidator.ContactError)
    fun inject(error: CreatorError.CreatorErrorMessage)
    fun inject(error: BaseConfig)
    fun inject(error: ExerciseEntryErrors.ExerciseEntryError)
    fun inject(error: NutritionProtocolError)
    fun inject(error: ZenvoDexError)
    fun inject(error: LoginError)
}
