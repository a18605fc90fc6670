package app.camera

/** The meal photo screen's camera: its device, task registry and orientation monitor. */
typealias PelneTecTaskHolder = ur.f_2
