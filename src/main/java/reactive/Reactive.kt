package reactive

/**
 * The app's Rx vocabulary: its Single and Completable are the RxJava 3 ones that the API
 * interfaces return (qt.y_2, qt.b_2); the rest are RxJava 3's own types.
 */
typealias Single<T> = qt.y_2<T>
typealias SingleResult<T> = qt.y_2<T>
typealias Completable = qt.b_2
typealias EventStream<T> = io.reactivex.rxjava3.core.Observable<T>
typealias Emitter<T> = io.reactivex.rxjava3.core.SingleEmitter<T>
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias Function6<T1, T2, T3, T4, T5, T6, R> = io.reactivex.rxjava3.functions.Function6<T1, T2, T3, T4, T5, T6, R>

/** A single that passes its source's error to the handler before failing with it. */
typealias ErrorHandlingSingle<T> = eu.d_2<T>

/** A completion that maps the source's value to the completable to run. */
typealias ResultSingle<T> = eu.h_2<T>
