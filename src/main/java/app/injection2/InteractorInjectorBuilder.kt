package app.injection2

/**
 * Options for building an InteractorInjector; none are needed, so callers pass null.
 */
class InteractorInjectorBuilder
