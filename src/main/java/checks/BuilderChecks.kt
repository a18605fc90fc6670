package checks

object BuilderChecks {
    /** Throws when a component builder was given no value for a required module. */
    fun <T> checkRequirement(requirement: T?, type: Class<T>) {
        if (requirement == null) {
            throw IllegalStateException(type.canonicalName + " must be set")
        }
    }
}
