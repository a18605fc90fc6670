package app.mvp

/**
 * What a presenter hands its router or view to act on: a navigation target or a screen event.
 */
interface Action
