package reactive

/** The app's Rx vocabulary: RxJava 3's own types. */
typealias Single<T> = io.reactivex.rxjava3.core.Single<T>
typealias SingleResult<T> = io.reactivex.rxjava3.core.Single<T>
typealias Completable = io.reactivex.rxjava3.core.Completable
typealias EventStream<T> = io.reactivex.rxjava3.core.Observable<T>
typealias Emitter<T> = io.reactivex.rxjava3.core.SingleEmitter<T>
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias Function6<T1, T2, T3, T4, T5, T6, R> = io.reactivex.rxjava3.functions.Function6<T1, T2, T3, T4, T5, T6, R>

/** A single that passes its source's error to the handler before failing with it. */
typealias ErrorHandlingSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoOnError<T>

/** A completion that maps the source's value to the completable to run. */
typealias ResultSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<T>
