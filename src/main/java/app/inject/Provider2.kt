package app.inject

typealias Provider2<T> = fv.a_2<T>
