/*
 * Channel kinds whose toString returns the lowercase value, not the constant name.
 */
package app.messaging

internal enum class ChannelType(val value: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    override fun toString() = value
}
