package app.time

/** A span of whole days, as DateUtils adds and subtracts it. */
typealias Duration = app.dates.DateOffset
