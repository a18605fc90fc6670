/*
 * Opens, queries and writes to synced Realm databases, with every operation wrapped as an RxJava
 * source. Each store instance is bound to one RealmType. The realm name comes from the logged-in
 * user for USER and is fixed for GLOBAL. Built configurations are cached in a companion map that
 * every instance and the companion helpers share. queryOnLooper calls obtainConfig before posting
 * work, so it needs a logged-in user and a false loginState. The other QueryBuilder methods hand
 * the builder and its collected modifiers to emitter classes, which act only when subscribed.
 */
package com.calnolix.calnolix.realm

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process

import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.EntityMapper
import com.calnolix.calnolix.models.EntityModel

import io.realm.RealmQuery
import io.realm.a1_2
import io.realm.j0_2
import io.realm.mongodb.User
import io.realm.mongodb.sync.SyncSession
import io.realm.s0_2
import io.realm.x0_2
import app.api.ValueHolder

import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import realmmap.MappedQueryOnSubscribe
import realmopen.OpenRealmOnSubscribe
import realmquery.QueryRunnable
import realmstore.LiveQueryOnSubscribe
import app.realm.store.QueryOnSubscribe
import app.realm.store.RealmEmitter
import app.realm.store.RealmEntityMapper
import app.realm.store.RealmStoreError
import realmstore.SyncErrorHandler
import realmwrite.InsertObjectOnSubscribe

import java.util.UUID
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable

/**
 * realmType picks both the realm name and the module attached to a new configuration: UserModule
 * for USER, CommonModule for GLOBAL.
 */
open class RealmStore(private val realmType: RealmType = RealmType.USER) {

  private val disposables = CompositeDisposable()

  open fun obtainConfig(): s0_2 {
    // USER realms get one name per user, from user.id. Every GLOBAL realm shares "global=global".
    // With no logged-in user this throws LoggedOutError.
    val configName = getCurrentUser()?.let { user ->
      when (realmType) {
        RealmType.USER -> "user=${user.id}"
        RealmType.GLOBAL -> "global=global"
      }
    } ?: throw RealmStoreError.LoggedOutError

    val user = getCurrentUser() ?: throw RealmStoreError.LoggedOutError

    // A true loginState makes every config request fail with BackingUpError. The user checks run
    // first, so a logged-out caller still gets LoggedOutError.
    if (loginState.value == true) {
      throw RealmStoreError.BackingUpError
    }

    // The first configuration built for a name is stored and reused on every later call. Builder
    // settings here apply only when neither preloadRealm nor open has cached that name already.
    val config = configs[configName] ?: io.realm.mongodb.sync.c_2.b_2(user, configName).apply {
      p = true
      o = true
      when (realmType) {
        RealmType.USER -> a(UserModule)
        RealmType.GLOBAL -> a(CommonModule)
      }
    }.b().also {
      if (!configs.containsKey(configName)) configs[configName] = it
    }

    disposables.add(CompletableEmpty.INSTANCE.subscribeOn(Schedulers.io()).subscribe({ }, { }))

    return config
  }

  /**
   * Returns null when nobody is logged in; obtainConfig and isLoggedIn both rely on that null.
   */
  fun getCurrentUser(): User? {
    return RootApp.mongoApp.currentUser()
  }

  open fun isLoggedIn() = getCurrentUser() != null

  /**
   * A null model completes at once without writing. Otherwise the model's entity Single is
   * flat-mapped through RealmEntityMapper.
   */
  fun <E : EntityModel<*>> saveModel(model: E?): Completable {
    model ?: return CompletableEmpty.INSTANCE
    return SingleFlatMapCompletable(model.toEntitySingle(this), RealmEntityMapper(this, 0))
  }

  /**
   * Single.concat subscribes to each conversion only after the previous one succeeds, so entities
   * keep list order. The first failure ends the chain, and nothing reaches the mapper. An empty
   * list completes at once.
   */
  fun <E : EntityModel<*>> saveModels(models: List<E>): Completable {
    if (models.isEmpty()) return CompletableEmpty.INSTANCE
    val entities = models.map { model ->
      model.toEntitySingle(this)
    }
    return SingleFlatMapCompletable(Single.concat(entities).toList(), RealmEntityMapper(this, 1))
  }

  /**
   * A null object completes immediately. Otherwise insertion waits until the Completable is
   * subscribed.
   */
  fun <R : a1_2> insertRealmObject(realmObject: R?): Completable {
    realmObject ?: return CompletableEmpty.INSTANCE
    return CompletableCreate(InsertObjectOnSubscribe(this, realmObject))
  }

  /**
   * live is the default for findFirst and findAllLive. modelClass and the modifiers are read by
   * the emitter classes each terminal method creates.
   */
  inner class QueryBuilder<T : x0_2>(val live: Boolean, val modelClass: Class<T>) {

    /**
     * Modifiers are kept in the order addQuery appends them.
     */
    var queryModifiers: MutableList<RealmQuery<T>.() -> Unit> = mutableListOf()

    /**
     * obtainConfig runs on the calling thread, so LoggedOutError or BackingUpError is thrown
     * before any Handler exists. The returned Handler lets the caller post more work to the same
     * looper.
     */
    fun queryOnLooper(query: (RealmQuery<T>) -> Unit): Handler {
      val config = obtainConfig()
      return Handler(createLooper()).apply {
        post(QueryRunnable(config, this@QueryBuilder, query))
      }
    }

    /**
     * Each terminal method wraps this builder in a different emitter, and no query runs until
     * subscription.
     */
    fun findAll(): Single<List<T>> = SingleCreate(RealmEmitter(this@RealmStore, this, 3) as SingleOnSubscribe<List<T>>)

    fun findFirst(): Single<ValueHolder<T>> = SingleCreate(QueryOnSubscribe(this@RealmStore, this, live) as SingleOnSubscribe<ValueHolder<T>>)

    /**
     * Defaults to the builder's flag; a caller can override it for one call.
     */
    fun findAllLive(live: Boolean = this.live): Single<List<T>> {
      return SingleCreate(LiveQueryOnSubscribe(this@RealmStore, this, live))
    }

    fun <M> findAllMapped(mapper: EntityMapper<T, M>): Single<ValueHolder<M>> {
      return SingleCreate(MappedQueryOnSubscribe(this@RealmStore, this, mapper))
    }

    fun asFlowable(): Observable<List<T>> {
      return Observable.create(RealmEmitter(this@RealmStore, this, 2)) as Observable<List<T>>
    }

    fun asFlowableObject(): Observable<ValueHolder<T>> {
      return Observable.create(RealmEmitter(this@RealmStore, this, 1)) as Observable<ValueHolder<T>>
    }

    /**
     * Returns the same builder, so calls chain, e.g. addQuery {…}.addQuery {…}.findAll().
     */
    fun addQuery(query: RealmQuery<T>.() -> Unit): QueryBuilder<T> {
      queryModifiers.add(query)
      return this
    }

    fun toCompletable(): Completable {
      return CompletableCreate(RealmEmitter(this@RealmStore, this, 0))
    }
  }

  companion object {
    val staticDisposables = CompositeDisposable()
    /**
     * Starts false and is shared by all instances; while it holds true, obtainConfig refuses every
     * request.
     */
    val loginState = BehaviorSubject.createDefault(false)
    /**
     * Keyed by realm name, e.g. a user with id 42 gives "user=42", and any GLOBAL realm gives
     * "global=global". The first config stored under a name wins.
     */
    private val configs = mutableMapOf<String, s0_2>()
    val realmThreads = mutableMapOf<String, Pair<j0_2, Thread>>()

    /**
     * SyncErrorHandler is produced on first access and kept after that.
     */
    val syncConfigLazy: Lazy<SyncSession.b_2> = lazy { SyncErrorHandler }

    /**
     * Only builds and caches a configuration; it opens no realm. timeout is in seconds, e.g. 30
     * sets g to 30000. A negative timeout throws even when the name is already cached, because the
     * builder is configured before the cache lookup.
     */
    fun preloadRealm(user: User, waitForSync: Boolean, timeout: Long, realmType: RealmType) {
      val configName = when (realmType) {
        RealmType.USER -> "user=${user.id}"
        RealmType.GLOBAL -> "global=global"
      }

      val builder = io.realm.mongodb.sync.c_2.b_2(user, configName).apply {
        p = true
        o = true

        if (waitForSync) {
          val unit = TimeUnit.SECONDS
          if (timeout < 0L) {
            throw IllegalArgumentException("'timeout' must be >= 0. It was: $timeout")
          }
          f = true
          g = unit.toMillis(timeout)
        }

        when (realmType) {
          RealmType.USER -> a(UserModule)
          RealmType.GLOBAL -> a(CommonModule)
        }
      }

      val config = configs[configName] ?: builder.b()
      if (!configs.containsKey(configName)) configs[configName] = config
    }

    /**
     * Unlike obtainConfig, this takes the user directly and ignores loginState. It sets g to
     * Long.MAX_VALUE, but a config already cached under the same name is reused as is. The realm
     * is opened only when the returned Completable is subscribed.
     */
    fun open(user: User, realmType: RealmType): Completable {
      val configName = when (realmType) {
        RealmType.USER -> "user=${user.id}"
        RealmType.GLOBAL -> "global=global"
      }

      val builder = io.realm.mongodb.sync.c_2.b_2(user, configName).apply {
        f = true
        g = Long.MAX_VALUE
        p = true
        o = true
        when (realmType) {
          RealmType.USER -> a(UserModule)
          RealmType.GLOBAL -> a(CommonModule)
        }
      }

      val config = configs[configName] ?: builder.b()
      if (!configs.containsKey(configName)) configs[configName] = config

      return CompletableCreate(OpenRealmOnSubscribe(config))
    }

    /**
     * If the calling thread already has a Looper, queries are posted to that thread. Otherwise a
     * new background HandlerThread with a random UUID in its name is started, and its looper is
     * used.
     */
    private fun createLooper(): Looper {
      val looper = if (Looper.myLooper() == null) {
        HandlerThread("REALM_STORE_${UUID.randomUUID()}", Process.THREAD_PRIORITY_BACKGROUND)
          .apply { start() }.looper
      } else Looper.myLooper()!!

      return looper
    }
  }

  enum class RealmType {
    USER, GLOBAL
  }
}
