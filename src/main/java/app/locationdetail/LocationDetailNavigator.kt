package app.locationdetail

import app.mvp.NavigableView

/** Where the location detail screen can go: back once the address is saved or dismissed. */
interface LocationDetailNavigator : NavigableView
