/*
 * Gives location events the MessageView contract and adds no members of its own.
 */
package app.locationdetail

import app.mvp.MessageView

interface LocationEventView : MessageView
