package findstore

/**
 * The find-store presenter as its interactor knows it; the interactor reports nothing back yet.
 */
interface FindStoreInteractorImpl
