/*
 * Runs one of three jobs chosen by the secondary constructor used, and keeps the arguments in four
 * untyped slots that each job casts back. As an RxJava Single source it builds an address
 * autocomplete request and forwards the Places task to the emitter. As a Consumer it either sends
 * an analytics event to Mixpanel, Branch and Firebase, or reports a permission check and clears
 * subscriptions. As the ci.n_2.b_2 function it runs a raw query on the given database. Each entry
 * point reads the slots in the layout its constructor wrote, so the constructor and the entry
 * point a caller uses must match.
 */
package app.actions

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.api.ValueHolder
import app.auth.EmitterCallback
import app.common.CommonUtils
import app.location3.GoogleLocationService
import app.reducer.ActivityContext
import app.search.JsonToBundleLambda
import com.calnolix.calnolix.common.utils.events.enums.AnalyticsProvider
import com.calnolix.calnolix.models.location.LocationModel
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.firebase.analytics.FirebaseAnalytics
import events.LocationSearchStore
import events.Permission
import events.PermissionRequester
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Shared callback whose job is picked by [kind]: sending an analytics event to its providers (0),
 * looking up address predictions (1) or reporting the result of a permission request (2).
 */
class DispatchTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : Consumer<Any>, SingleOnSubscribe<Any>, ci.n_2.b_2<SQLiteDatabase, zh.a_2> {

    constructor(
        activity: ActivityContext?,
        onResult: (PermissionRequester.Result, (() -> Unit)?) -> Unit,
        retry: () -> Unit,
        compositeDisposable: CompositeDisposable,
    ) : this(2, activity, onResult, retry, compositeDisposable)

    constructor(
        additionalProperties: Map<*, *>,
        tracker: MixpanelAnalyticsTracker,
        event: AnalyticsEvent,
        name: String,
    ) : this(0, additionalProperties, tracker, event, name)

    /**
     * The query goes to the fourth slot and the service to the third, which is the order subscribe
     * reads them back in.
     */
    constructor(
        location: ValueHolder<*>,
        bounds: RectangularBounds,
        query: String,
        service: GoogleLocationService,
    ) : this(1, location, bounds, service, query)

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val location = first as ValueHolder<*>
        val bounds = second as RectangularBounds
        val query = fourth as String
        val service = third as GoogleLocationService
        val builder = FindAutocompletePredictionsRequest.builder()
        val countryCode = (location.value as LocationModel?)?.address?.countryCode
        val request = builder.setCountry(countryCode)
            .setTypeFilter(TypeFilter.ADDRESS)
            .setSessionToken(LocationSearchStore.sessionToken)
            .setLocationBias(bounds)
            .setQuery(query)
            .build()
        // The task's f and d each get an EmitterCallback on the same emitter, tagged 1 and 2.
        service.placesClient.findAutocompletePredictions(request)
            .f(EmitterCallback(emitter, 1))
            .d(EmitterCallback(emitter, 2))
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        when (kind) {
            0 -> {
                val additionalProperties = first as Map<Any?, Any?>
                val tracker = second as MixpanelAnalyticsTracker
                val event = third as AnalyticsEvent
                val name = fourth as String
                // The input pair holds the base properties first and a holder of the Branch event
                // second.
                val pair = o as Pair<*, *>
                val properties = pair.component1() as Map<Any?, Any?>
                val branchEventHolder = pair.component2() as ValueHolder<*>
                val merged = properties.toMutableMap()
                // These are added after the base properties, so on a duplicate key the
                // constructor's additional value wins.
                merged.putAll(additionalProperties)
                val json = tracker.toJSONObject(merged as Map<app.analytics.AttributeName, app.analytics.AnalyticsValue?>)
                if (event.categories.contains(AnalyticsProvider.MIXPANEL)) {
                    val mixpanel = tracker.mixpanel
                    if (!mixpanel.i()) {
                        mixpanel.n(name, json, false)
                    }
                }
                // The bundle is converted once from the merged JSON and is used only by the
                // Firebase send below.
                val bundle = CommonUtils.runSafely(JsonToBundleLambda(json, Bundle()))
                if (event.categories.contains(AnalyticsProvider.BRANCH)) {
                    val branchEvent = branchEventHolder.value as sr.a_2?
                    if (branchEvent != null) {
                        val app = tracker.context
                        val eventType = if (branchEvent.b) 13 else 14
                        // Branch fires only when the holder is non-empty and rr.d_2.g() is
                        // non-null, and g() is called again for the send.
                        if (rr.d_2.g() != null) {
                            rr.d_2.g().i(branchEvent.a_3(app, eventType))
                        }
                    }
                }
                if (event.categories.contains(AnalyticsProvider.FIREBASE)) {
                    FirebaseAnalytics.getInstance(tracker.context).a.c(null, name, bundle, false, true, null)
                }
            }
            else -> {
                // The permission constructor (kind 2) reaches this branch.
                val activity = first as ActivityContext?
                val onResult = second as (PermissionRequester.Result, (() -> Unit)?) -> Unit
                val retry = third as () -> Unit
                val compositeDisposable = fourth as CompositeDisposable
                val list = o as List<*>
                val result = PermissionRequester.evaluateStatus(list.filterIsInstance<Permission>(), activity)
                // Only ordinal 3 hands retry to the callback, and ordinal 2 is always reported as
                // DENIED; for example, ordinal 0 gives onResult(result, null).
                when (result.ordinal) {
                    2 -> onResult(PermissionRequester.Result.DENIED, null)
                    3 -> onResult(result, retry)
                    else -> onResult(result, null)
                }
                // Clearing after the callback disposes every disposable in the composite, even
                // when the result lets the caller retry.
                compositeDisposable.clear()
            }
        }
    }

    /**
     * Reads the slots as a map, a ci.n_2 store, a zh.a_2.a_3 builder and a query string, then runs
     * the query with no bind arguments and passes the cursor, with a MultiTask over them, to
     * ci.n_2.p.
     */
    override fun apply(database: SQLiteDatabase): zh.a_2 {
        val store = second as ci.n_2
        val query = fourth as String
        val values = first as Map<*, *>
        val builder = third as zh.a_2.a_3
        return ci.n_2.p(database.rawQuery(query, arrayOf<String>()), media.upload.MultiTask(store, values as MutableMap<String, MutableList<zh.c_2>>, builder)) as zh.a_2
    }
}
