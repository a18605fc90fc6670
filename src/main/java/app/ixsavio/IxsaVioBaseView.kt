/*
 * Marks the IxsaVio views as MessageView without adding members.
 */
package app.ixsavio

import app.mvp.MessageView

interface IxsaVioBaseView : MessageView
