package app.search

import app.api.ValueHolder
import com.squareup.moshi.p_2
import qt.y_2

/**
 * Mode 0 maps single-value streams. A new p_2 with dr.b_2 is built on each call.
 */
fun <T> y_2<T>.mapHttpErrorsObservable(): y_2<T> = eu.m_2(this, HttpErrorMapper(com.squareup.moshi.Moshi.Builder().add(dr.b_2()).build(), 0))

fun <R, T> qt.p_2<T>.mapToOptionalFlowable(mapper: (T) -> R?): qt.p_2<ValueHolder<R>> = map(OptionalMapper(mapper))

fun <R, T> qt.Single<T>.mapToOptionalSingle(mapper: (T) -> R?): y_2<ValueHolder<R>> = eu.j_2(this, OptionalMapper(mapper))

/**
 * Mode 1 selects the completion-only mapping.
 */
fun qt.b_2.mapHttpErrorsSingle(): qt.b_2 = zt.m_2(this, HttpErrorMapper(com.squareup.moshi.Moshi.Builder().add(dr.b_2()).build(), 1))
