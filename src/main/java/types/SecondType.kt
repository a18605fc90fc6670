package types

/** A second type whose canonical name [app.reflect.ClassNames] reads. */
class SecondType
