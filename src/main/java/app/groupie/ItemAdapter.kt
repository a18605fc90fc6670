package app.groupie

import com.xwray.groupie.GroupAdapter

/** The adapter that shows the app's list rows. */
typealias ItemAdapter<VH> = GroupAdapter<VH>
