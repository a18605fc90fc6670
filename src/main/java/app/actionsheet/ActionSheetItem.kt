/*
 * Abstract Groupie row base whose subclasses share the SheetItem model in item.
 */
package app.actionsheet

import app.mvp.ComponentModels
import com.xwray.groupie.kotlinandroidextensions.Item

abstract class ActionSheetItem(val item: ComponentModels.SheetItem) : Item()
