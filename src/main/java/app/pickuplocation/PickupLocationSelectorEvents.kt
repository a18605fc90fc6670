/*
 * Marker interface that gives pickup selector events the MessageView contract and adds no members.
 */
package app.pickuplocation

import app.mvp.MessageView

interface PickupLocationSelectorEvents : MessageView
