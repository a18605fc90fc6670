package app.placeholder

/**
 * Marks a row that only holds a place in a list (no content of its own), so decorations skip it.
 */
interface PlaceholderItem
