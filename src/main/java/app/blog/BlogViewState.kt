package app.blog

import androidx.lifecycle.MutableLiveData

import com.calnolix.calnolix.models.mediumBlogPost.MediumBlogPostModel

// One holder serves three screens; [mode] (1, 2, or anything else) tells which screen the fields belong to.
class BlogViewState(
        val loadingState: MutableLiveData<Boolean>,
        @get:JvmName("headerStateSlot") val headerState: MutableLiveData<BlogHeaderItem>,
        val blogMarkdownState: MutableLiveData<CharSequence>,
        val blogCompletionState: MutableLiveData<Double>,
        @get:JvmName("blogStateSlot") val blogState: MutableLiveData<MediumBlogPostModel>,
        val mode: Int) {

  // Only the blog screen starts its fourth field at zero; the other screens start it empty.
  constructor(mode: Int) : this(
          MutableLiveData(),
          MutableLiveData(),
          MutableLiveData(),
          if (mode != 1 && mode != 2) MutableLiveData(0.0) else MutableLiveData(),
          MutableLiveData(),
          mode)

  /**
   * Mode 0 yields the header field; every other mode, including 1, yields the loading flag.
   */
  fun getHeaderState(): MutableLiveData<out Any?> = when (mode) {
    0 -> headerState
    1 -> loadingState
    else -> loadingState
  }

  /**
   * Only mode 1 exposes the markdown body; every other mode exposes the completion value.
   */
  fun getBodyState(): MutableLiveData<out Any?> = when (mode) {
    1 -> blogMarkdownState
    else -> blogCompletionState
  }

  /**
   * Mode 0 hands back the loading flag here, not the post.
   */
  fun getBlogState(): MutableLiveData<out Any?> = when (mode) {
    0 -> loadingState
    1 -> blogState
    else -> blogState
  }
}
