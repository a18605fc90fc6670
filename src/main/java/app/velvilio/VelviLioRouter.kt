/*
 * Marker interface that adds no members beyond MessageView.
 */
package app.velvilio

import app.mvp.MessageView

interface VelviLioRouter : MessageView
