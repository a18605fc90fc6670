package app.api

class ValueHolder<T> {
    var value: T? = null

    constructor()

    constructor(value: T) {
        // A null value for a nullable T throws here; use the empty constructor to hold null.
        this.value = value!!
    }
}
