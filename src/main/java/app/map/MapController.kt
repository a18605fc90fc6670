package app.map

/**
 * The map screen's controller, held while a map is shown.
 */
class MapController
