// Stand-in for Realm Java's RealmList and RealmResults (renamed d1_2): a list field of a model,
// and the live results of a query (refreshed and reported to listeners after each commit).
package io.realm

open class RealmList<E>(vararg items: E) : ArrayList<E>(items.asList())

class d1_2<E> internal constructor(
    private val realm: j0_2?,
    private val query: RealmQuery<E>?,
    private var items: List<E>?
) : AbstractList<E>() {
    override val size get() = rows().size
    override fun get(index: Int): E = rows()[index]
    private fun rows() = items ?: emptyList()

    fun isValid() = realm?.isClosed() != true

    /** addChangeListener (of any listener, as raw Java callers pass them): the listener gets these
     *  results once loaded and after each change. */
    @Suppress("UNCHECKED_CAST")
    fun b(listener: r0_2<*>) {
        val realm = realm ?: throw IllegalStateException("Listeners can only be added to managed results")
        realm.checkIfValid()
        val r = Store.Registration(realm, listener, Store.reach(query!!.clazz)) {
            items = query.evaluate()
            (listener as r0_2<d1_2<E>>).a(this)
        }
        realm.store.register(r)
        if (items == null) r.post()
    }

    /** removeChangeListener. */
    fun d(listener: r0_2<*>) {
        realm?.let { it.store.unregister(it, listener) }
    }

    fun deleteAllFromRealm(): Boolean {
        realm?.checkIfValid()
        val all = rows().filterIsInstance<RealmObject>().filter { it.isValid() }
        all.forEach { it.deleteFromRealm() }
        return all.isNotEmpty()
    }
}
typealias RealmResults<E> = d1_2<E>
