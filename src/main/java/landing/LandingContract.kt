package landing

/**
 * The landing presenter as its interactor knows it.
 */
interface LandingContract
