package app.progress

import app.injection.RealmInjectable

/**
 * Base of a Realm-backed store of the user's progress; it gets its RealmStore from the injector.
 */
abstract class ProgressRepository : RealmInjectable()
