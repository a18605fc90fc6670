package parcel

/** An entity that a [app.sharing.ParcelEntityEncoder] turns into JSON. */
interface ParcelEntity
