package storeutil

import app.realm.store.LinkedObject
import io.realm.a1_2

/**
 * Deletes the object only when no more than one object links to it, so a child reached through
 * its parent's cascade goes, while one still shared with another parent stays.
 */
fun a1_2.deleteIfUnlinked() {
    if ((this as LinkedObject).totalLinkedObjects() > 1) return
    deleteFromRealm()
}
