package parcel

/** Named values that can be written out one by one, e.g. as JSON. */
interface ParcelBundle {
    val data: Map<String, Any?>
}
