/*
 * Sets up process-wide services when the app process starts, and reacts when the app comes to the
 * foreground. onCreate runs these steps in order: injection, Realm and the Mongo App, a one-time
 * context initializer, a shared tracking client, lifecycle tracking, media and analytics setup,
 * the ExoPlayer video cache and the g3_2 calls. Each foreground callback loads courses and then
 * signals appForegrounded. The companion holds state for the whole process: the Mongo App, this
 * instance and the video cache objects.
 */
package com.calnolix.calnolix

import android.app.Application
import com.cloudinary.android.MediaManager
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.realm.RealmStore
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.onesignal.g3_2
import io.realm.Realm
import io.realm.mongodb.App
import io.realm.mongodb.AppConfiguration
import io.realm.mongodb.sync.ClientResetRequiredError
import io.realm.mongodb.sync.SyncSession
import java.util.Date
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import singles.MappedSingle
import app.search.resultAs
import app.actions.MealNameCollector
import app.actions.ModelListMapper
import app.actions.MixpanelAnalyticsTracker
import app.analytics.UserProperty
import app.search2.ModelMapper
import app.course.ContentfulCourseRepository
import app.injection2.InjectorComponent
import app.injection2.RootAppInjector
import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.AppEventListener
import app.lifecycle.AppStateListener
import initregistry.InitializerRegistry
import realmsync.ClientResetListener
import startup.ContextInitializer
import startup.StartupGuard
import tracking.ClientSetup
import tracking.TrackingClient
import tracking.TrackingConfig
import videocache.VideoDatabaseProvider

class RootApp : Application(), AppStateListener {

    /**
     * Built on first access, which is the inject call in onCreate; the cast throws
     * ClassCastException if the component is not a RootAppInjector.
     */
    private val injector = lazy { InjectorComponent(null) }
    private val lifecycleTracker = ActivityLifecycleTracker()

    override fun onCreate() {
        super.onCreate()

        // dependency injection
        (injector.value as RootAppInjector).inject(this)
        // Set right after injection; shared is lateinit, so reading it before this point throws
        // UninitializedPropertyAccessException.
        shared = this

        // Initialize Realm.
        Realm.init(this)

        // Register the Mongo App by passing its App ID
        mongoApp = App(
            AppConfiguration.Builder("YOUR_REALM_APP_ID")
                .defaultSyncClientResetStrategy(RealmEventHandler())
                .build()
        )

        // Register the context initializer only once per process.
        if (!StartupGuard.initialized.getAndSet(true)) {
            // Only the first onCreate in the process gets here, because getAndSet(true) flips the
            // guard atomically; the registry must still be uninitialized, or startup throws.
            val contextInitializer = ContextInitializer(this)
            if (InitializerRegistry.initialized.get()) {
                throw IllegalStateException("Already initialized")
            }
            // compareAndSet(null, ...) installs the initializer only when none is set, so one
            // placed between the check above and here still makes startup throw.
            if (!InitializerRegistry.initializer.compareAndSet(null, contextInitializer)) {
                throw IllegalStateException("Initializer was already set, possibly with a default during initialization")
            }
        }

        // Create the shared tracking client once.
        synchronized(TrackingClient::class.java) {
            // The class lock lets only one caller create the client; it is published in
            // TrackingClient.instance before ClientSetup.configure runs.
            if (TrackingClient.instance == null) {
                TrackingConfig.setting = TrackingConfig.readSetting(this)
                val trackingClient = TrackingClient.create(this, TrackingConfig.readConfig(this))
                TrackingClient.instance = trackingClient
                ClientSetup.configure(trackingClient, this)
            }
        }

        // Register the lifecycle events for the app.
        lifecycleTracker.listener = this
        registerActivityLifecycleCallbacks(lifecycleTracker)
        registerComponentCallbacks(lifecycleTracker)

        MediaManager.init(this,
            mapOf(
                "api_key" to "YOUR_CLOUDINARY_API_KEY",
                "cloud_name" to "YOUR_CLOUDINARY_CLOUD_NAME"
            )
        )

        val mixpanelAnalyticsTracker = MixpanelAnalyticsTracker()
        // Passes the current time on every process start; whether an earlier date is kept depends
        // on syncSuperProperty.
        mixpanelAnalyticsTracker.syncSuperProperty(UserProperty.FirstAppOpenDate(Date()))

        // Exoplayer cache
        if (cacheEvictor == null) {
            // The evictor is built once, with the size at that moment: 90 * 1024 * 1024 =
            // 94,371,840 bytes by default. Changing cacheMaxBytes later does not resize it.
            cacheEvictor = LeastRecentlyUsedCacheEvictor(cacheMaxBytes)
        }
        if (databaseProvider == null) {
            databaseProvider = VideoDatabaseProvider(this)
        }
        if (videoCache == null) {
            // The evictor and provider are set just above, so the !! operators find them. The null
            // check keeps a single SimpleCache per process, because ExoPlayer allows one
            // SimpleCache per directory.
            videoCache = SimpleCache(cacheDir, cacheEvictor!!, databaseProvider!!)
        }

        // OneSignal Initialization
        g3_2.i = 6
        g3_2.h = 1

        // OneSignal Initialization
        g3_2.D(this)

        g3_2.U("YOUR_ONESIGNAL_APP_ID")

        g3_2.q = AppEventListener(this, 0)
        g3_2.p = AppEventListener(this, 1)

        if(g3_2.r)
        g3_2.i();
    }

    /**
     * Android does not call onTerminate on real devices, so this clearing normally runs only in
     * emulated processes.
     */
    override fun onTerminate() {
        super.onTerminate()

        // Clean up the lifecycle listener
        lifecycleTracker.listener = null
    }

    /**
     * Each foreground event uses a new repository and fetches courses with include depth 5. Only
     * the first emission is kept; it is mapped to a list and filtered by COURSE_FILTER. Results go
     * to STORE_TEXT_ACTION on main, and errors, including an empty source, go to IGNORE_ERROR.
     */
    override fun onAppForegrounded() {
        val courseRepository = ContentfulCourseRepository()
        val coursesSingle = MappedSingle(
            MappedSingle(
                courseRepository.client.observeAndTransform(CourseModel::class.java).include(5)
                    .all().take(1L).firstOrError().subscribeOn(courseRepository.scheduler.io()),
                ModelMapper.collectionToList.resultAs()
            ),
            ModelListMapper.COURSE_FILTER
        )
        val disposables = courseRepository.compositeDisposable
        val observer = ConsumerSingleObserver(MealNameCollector.STORE_TEXT_ACTION, MealNameCollector.IGNORE_ERROR)
        coursesSingle.subscribeOn(courseRepository.scheduler.io())
            .observeOn(courseRepository.scheduler.main())
            .subscribe(observer)
        disposables.add(observer)
        // Emitted right after subscribing, not after the courses arrive; the BehaviorSubject also
        // replays this Unit to later subscribers.
        appForegrounded.onNext(Unit)
    }

    override fun onAppBackgrounded() {
        // empty
    }

    /*************************************************************************************************************
     *                    Static Fields And Methods
     *************************************************************************************************************/
    companion object {
        lateinit var mongoApp: App
        lateinit var shared: RootApp

        // Reactive signals
        val appForegrounded: BehaviorSubject<Unit> = BehaviorSubject.create()

        var cacheMaxBytes: Long = 90 * 1024 * 1024 // 90MB
        var videoCache: SimpleCache? = null
        var cacheEvictor: LeastRecentlyUsedCacheEvictor? = null
        var databaseProvider: VideoDatabaseProvider? = null
    }

    /**
     * A class that encapsulates all the sync event listeners.
     */
    class RealmEventHandler : ClientResetListener {
        override fun onRealmOpened(realm: Realm) {
        }

        override fun onRealmMigration(before: Realm, after: Realm) {
        }

        /**
         * Forwards the session and error to the object held by syncConfigLazy, creating it on
         * first use; the other two callbacks do nothing.
         */
        override fun onSyncError(session: SyncSession, error: ClientResetRequiredError) {
            RealmStore.syncConfigLazy.value.a(session, error)
        }
    }
}
