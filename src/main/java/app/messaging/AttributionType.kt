/*
 * Lists the possible attribution outcomes; isAttributed holds only for DIRECT and INDIRECT.
 */
package app.messaging

enum class AttributionType {
    DIRECT,

    INDIRECT,

    UNATTRIBUTED,

    DISABLED;

    val isAttributed: Boolean
        get() = isDirect || isIndirect

    val isDirect: Boolean
        get() = this == DIRECT

    val isIndirect: Boolean
        get() = this == INDIRECT
}
