package types

/** A type whose canonical name [app.reflect.ClassNames] reads. */
class FirstType
