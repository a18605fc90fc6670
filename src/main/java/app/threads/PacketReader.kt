package app.threads

/**
 * Reads big-endian values from a byte array, moving position past what it reads.
 */
class PacketReader(@JvmField val data: ByteArray, @JvmField var limit: Int = data.size) {
    @JvmField
    var position = 0

    fun seek(offset: Int) {
        require(offset in 0..limit)
        position = offset
    }

    fun remaining(): Int = limit - position

    /** The next byte as an unsigned value; position moves past it. */
    fun peekByte(): Int = data[position++].toInt() and 0xFF

    fun readInt(): Int = (peekByte() shl 24) or (peekByte() shl 16) or (peekByte() shl 8) or peekByte()
}
