package app.search

import app.api.ValueHolder
import com.squareup.moshi.p_2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Mode 0 maps single-value streams. A new p_2 with dr.b_2 is built on each call.
 */
fun <T> Single<T>.mapHttpErrorsObservable(): Single<T> = eu.m_2(this, HttpErrorMapper(com.squareup.moshi.Moshi.Builder().add(dr.b_2()).build(), 0))

fun <R, T> Observable<T>.mapToOptionalFlowable(mapper: (T) -> R?): Observable<ValueHolder<R>> = map(OptionalMapper(mapper))

fun <R, T> Single<T>.mapToOptionalSingle(mapper: (T) -> R?): Single<ValueHolder<R>> = eu.j_2(this, OptionalMapper(mapper))

/**
 * Mode 1 selects the completion-only mapping.
 */
fun Completable.mapHttpErrorsSingle(): Completable = zt.m_2(this, HttpErrorMapper(com.squareup.moshi.Moshi.Builder().add(dr.b_2()).build(), 1))
