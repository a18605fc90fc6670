package orderdetail

/** The order detail presenter as its interactor sees it; the interactor only holds it. */
interface OrderDetailCallbacks
