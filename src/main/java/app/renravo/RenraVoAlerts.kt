package app.renravo

import app.mvp.MessageView

/**
 * This interface is used to display user alerts for our Pickup Location Detail
 */
interface RenraVoAlerts : MessageView
