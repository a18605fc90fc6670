/*
 * The listener type taken by showOptions, adding nothing beyond MessageView.
 */
package app.tellelia

import app.mvp.MessageView

interface SimpleListener : MessageView
