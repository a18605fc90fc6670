package listeners

/** The map's marker-click listener; clicks are handed to [target], the screen showing the markers. */
class MarkerClickCallback(val target: Any)
