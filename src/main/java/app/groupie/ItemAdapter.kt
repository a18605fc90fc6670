package app.groupie

import gr.e_2

/** The adapter that shows the app's list rows. */
typealias ItemAdapter<VH> = e_2<VH>
