package app.diary.items

import app.mvp.ComponentModels

/**
 * Each subclass redeclares title in its constructor, so equality and copy() include it.
 */
sealed class TitleItem(title: CharSequence?) : ComponentModels.ButtonModel(
    title
) {

    data class SUMMARY(override var title: CharSequence?) : TitleItem(title)
    data class SURVEY(override var title: CharSequence?) : TitleItem(title)

}
