package rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Names the app uses for its Rx types: the Single and Completable of the API interfaces, and RxJava 3's own. */
typealias Single<T> = Single<T>
typealias Completable = Completable
typealias Action = io.reactivex.rxjava3.functions.Action
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias ObservableEmitter<T> = io.reactivex.rxjava3.core.ObservableEmitter<T>
