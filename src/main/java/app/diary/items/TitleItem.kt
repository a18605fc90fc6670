package app.diary.items

import app.mvp.ComponentModels

/**
 * Each subclass declares title in its constructor, so equality and copy() include it.
 */
sealed class TitleItem(title: CharSequence?) : ComponentModels.ButtonModel(
    title
) {

    data class SUMMARY(val title: CharSequence?) : TitleItem(title)
    data class SURVEY(val title: CharSequence?) : TitleItem(title)

}
