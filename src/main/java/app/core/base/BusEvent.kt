/*
 * An abstract Throwable base for app events that, while it is being built, hands itself to a
 * lazily created feature injector if it belongs to one of a fixed list of subclasses. Title and
 * subtitle are open nullable properties that subclasses override. The injector is created on first
 * read of `injector`, which for the listed subclasses happens inside `init`.
 */
package app.core.base

import app.apierror.ApiErrorFailure
import app.ixsavio.entry.IxsaVioErrors
import app.billing.errors.SubscriptionError
import app.checkout.RemovedItemsAlert
import app.config.BaseConfig
import app.contactentry.state.ContactValidator
import app.error.NutritionProtocolError
import app.unknown.UnknownError
import app.exercise2.ExerciseEntryErrors
import zenvodex.ZenvoDexError
import app.injection2.FeatureInjector
import logsection.CreatorError
import app.loginerror.LoginError
import app.locationsearch.AddressMatcher
import app.meltavo.ErrorMessages
import media.upload.UploadResult
import app.realm.store.RealmStoreError
import survey.SurveyValidator
import com.calnolix.calnolix.RootApp

// The constructor arguments are not stored; title and subtitle stay null unless overridden.
abstract class BusEvent(title: String?, subtitle: String?, flags: Int) : Throwable() {

  constructor() : this(null, null, 3)

  /**
   * Reading this before it has been assigned throws UninitializedPropertyAccessException.
   */
  lateinit var context: RootApp
  open val title: String? = null
  open val subtitle: String? = null
  /**
   * Each event gets its own Lazy, but all of them share one provider, so each event that reads
   * `injector` builds its own injector on that first read.
   */
  private val injectorLazy = lazy(InjectorProvider.instance)

  /**
   * The provider returns Any, so this cast fails at first read if something other than a
   * FeatureInjector comes back.
   */
  val injector: FeatureInjector get() = injectorLazy.value as FeatureInjector

  /**
   * This runs inside BusEvent's constructor, before any subclass property initializer. Types not
   * in the list are skipped, and their injector is only built if they read it later.
   */
  init {
    when (this) {
      is ApiErrorFailure -> injector.inject(this)
      is IxsaVioErrors.IxsaVioError -> injector.inject(this)
      is ExerciseEntryErrors.ExerciseEntryError -> injector.inject(this)
      is UnknownError -> injector.inject(this)
      is RemovedItemsAlert -> injector.inject(this)
      is ContactValidator.ContactError -> injector.inject(this)
      is ZenvoDexError -> injector.inject(this)
      is UploadResult -> injector.inject(this)
      is BaseConfig -> injector.inject(this)
      is LoginError -> injector.inject(this)
      is SurveyValidator.ValidationError -> injector.inject(this)
      is ErrorMessages.ValidationError -> injector.inject(this)
      is CreatorError.CreatorErrorMessage -> injector.inject(this)
      is AddressMatcher.AddressError -> injector.inject(this)
      is NutritionProtocolError -> injector.inject(this)
      is RealmStoreError -> injector.inject(this)
      is SubscriptionError -> injector.inject(this)
    }
  }
}
