package app.actionsheet

import app.mvp.ComponentModels

/**
 * Each subclass wraps one SheetItem, exposed as item.
 */
abstract class ActionSheetItem(val item: ComponentModels.SheetItem) : ir.b_2()
