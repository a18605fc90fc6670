package app.belrovex.mvp

import app.mvp.MessageView

/**
 * The view contract for BelroVex screen
 *
 */
interface BelroVexViewContract:MessageView
