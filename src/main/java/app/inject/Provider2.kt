package app.inject

typealias Provider2<T> = javax.inject.Provider<T>
