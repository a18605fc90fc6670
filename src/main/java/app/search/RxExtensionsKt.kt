package app.search

import app.api.ValueHolder
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext
import io.reactivex.rxjava3.functions.Function

/**
 * Mode 0 maps single-value streams. A new Moshi with dr.b_2 is built on each call.
 */
fun <T> Single<T>.mapHttpErrorsObservable(): Single<T> = SingleResumeNext(this, HttpErrorMapper(com.squareup.moshi.Moshi.Builder().add(dr.b_2()).build(), 0).resultAs())

fun <R, T> Observable<T>.mapToOptionalFlowable(mapper: (T) -> R?): Observable<ValueHolder<R>> = map(OptionalMapper(mapper))

fun <R, T> Single<T>.mapToOptionalSingle(mapper: (T) -> R?): Single<ValueHolder<R>> = SingleMap(this, OptionalMapper(mapper))

/**
 * Mode 1 selects the completion-only mapping.
 */
fun Completable.mapHttpErrorsSingle(): Completable = CompletableResumeNext(this, HttpErrorMapper(com.squareup.moshi.Moshi.Builder().add(dr.b_2()).build(), 1).resultAs())

/** Casts the results of a mapper written with looser result types (as the app's shared mapper classes are). */
@Suppress("UNCHECKED_CAST")
fun <T, R> Function<in T, *>.resultAs(): Function<T, R> = Function { apply(it) as R }
