package pelnetec

/**
 * Public Meal Photo Actions
 * * Each action is handled inside [PelneTecReducer]
 */
sealed class PelneTecAction {
    object Init : PelneTecAction()
    /**
     * Cycles flash ON, OFF, AUTO, then back to ON.
     */
    object ToggleFlash : PelneTecAction()

    // Re-applies the current flash config and its icon
    object RefreshFlash: PelneTecAction()

}
