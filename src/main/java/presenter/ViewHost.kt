package presenter

/**
 * Something that shows a view for a presenter; its [Callback] is told when the view acts.
 */
interface ViewHost {
    interface Callback
}
