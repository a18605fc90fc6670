/*
 * Marker interface giving the menu item detail dialog the shared MessageView contract.
 */
package menuitemdetail

import app.mvp.MessageView

interface MenuItemDetailDialogView : MessageView
