// Stands in for RxJava 3 core types that the code names under short renamed names with their real members.
package qt

typealias p_2<T> = io.reactivex.rxjava3.core.Observable<T>
typealias x_2 = io.reactivex.rxjava3.core.Scheduler
typealias r_2<T> = io.reactivex.rxjava3.core.ObservableEmitter<T>
typealias Single<T> = io.reactivex.rxjava3.core.Single<T>
typealias Observable<T> = io.reactivex.rxjava3.core.Observable<T>
typealias Completable = io.reactivex.rxjava3.core.Completable
typealias SingleSource<T> = io.reactivex.rxjava3.core.SingleSource<T>
typealias ListEmitter<T> = io.reactivex.rxjava3.core.ObservableEmitter<T>
typealias ListEmitterSource<T> = io.reactivex.rxjava3.core.ObservableOnSubscribe<T>
