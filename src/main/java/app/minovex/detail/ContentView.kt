package app.minovex.detail

import app.mvp.MessageView

/**
 * Adds nothing beyond MessageView's members.
 */
interface ContentView : MessageView
