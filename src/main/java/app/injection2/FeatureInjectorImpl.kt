/*
 * Every inject overload funnels its argument into fill, which stores the holder's application in
 * the BusEvent's context field. holder.app is read on each call rather than captured, so targets
 * get whatever application the holder has at that moment. The overloads add no per-type work; they
 * only limit which types callers can pass.
 */
package app.injection2

import app.apierror.ApiErrorFailure
import app.billing.errors.SubscriptionError
import app.checkout.RemovedItemsAlert
import app.config.BaseConfig
import app.contactentry.state.ContactValidator
import app.core.base.BusEvent
import app.di2.RootAppHolder
import app.error.NutritionProtocolError
import app.exercise2.ExerciseEntryErrors
import app.ixsavio.entry.IxsaVioErrors
import app.locationsearch.AddressMatcher
import app.loginerror.LoginError
import app.meltavo.ErrorMessages
import app.realm.store.RealmStoreError
import app.unknown.UnknownError
import logsection.CreatorError
import media.upload.UploadResult
import survey.SurveyValidator
import zenvodex.ZenvoDexError

/**
 * Gives each error event the application, which it reads its texts from.
 */
class FeatureInjectorImpl(private val holder: RootAppHolder) : FeatureInjector {
    /**
     * Overwrites any context already set on the target.
     */
    private fun fill(error: BusEvent) {
        error.context = holder.app
    }

    override fun inject(error: RealmStoreError) = fill(error)
    override fun inject(error: ApiErrorFailure) = fill(error)
    override fun inject(error: IxsaVioErrors.IxsaVioError) = fill(error)
    override fun inject(error: SubscriptionError) = fill(error)
    override fun inject(error: AddressMatcher.AddressError) = fill(error)
    override fun inject(error: SurveyValidator.ValidationError) = fill(error)
    override fun inject(error: UnknownError) = fill(error)
    override fun inject(error: UploadResult) = fill(error)
    override fun inject(error: ErrorMessages.ValidationError) = fill(error)
    override fun inject(error: RemovedItemsAlert) = fill(error)
    override fun inject(error: ContactValidator.ContactError) = fill(error)
    override fun inject(error: CreatorError.CreatorErrorMessage) = fill(error)
    /**
     * Because fill takes a BusEvent, BaseConfig must be a BusEvent subtype for this overload to
     * compile, like every other type listed here.
     */
    override fun inject(error: BaseConfig) = fill(error)
    override fun inject(error: ExerciseEntryErrors.ExerciseEntryError) = fill(error)
    override fun inject(error: NutritionProtocolError) = fill(error)
    override fun inject(error: ZenvoDexError) = fill(error)
    override fun inject(error: LoginError) = fill(error)
}
