package gatekeeper

/**
 * Class used to hold the name and value of a Gate Keeper
 */
data class GateKeeper (
    /**
     * The name of the Gate Keeper
     */
    val name: String,

    /**
     * The value of the Gate Keeper
     */
    val value: Boolean
)
