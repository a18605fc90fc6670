/*
 * Drives the blog detail screen by tying together a UI listener, a router, an interactor that
 * loads the post and a store that reduces BlogState changes into the view state. setViewState and
 * setUiListener must run before onCreate2, because args is lateinit and the router is built from
 * the listener's context. Load results come back through onPostLoaded or onError, and scroll
 * callbacks record how far the post was read. detachView logs that progress, and onCleared
 * releases the interactor and router.
 */
package blogDetail

import app.analytics.AnalyticsEvent
import app.analytics.AttributeName
import app.analytics.Screen
import app.analytics.ofString
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.BaseActivity
import app.blog.BlogState
import app.blog.BlogViewState
import com.calnolix.calnolix.models.mediumBlogPost.MediumBlogPostModel
import com.calnolix.calnolix.modules.blogDetail.BlogDetailInteractor
import com.calnolix.calnolix.modules.blogDetail.BlogDetailRouter
import app.reducer.ScreenReducers
import app.viewmodel.BaseViewModel

class BlogDetailViewModel : BaseViewModel(), BlogDetailView, MediumBlogPostCallback {

    // View args
    lateinit var args : BlogDetailFragmentArgs

    // UI Listener that will trigger UI updates.
    private var view: BlogDetailUiListener? = null

    // Used to navigate to other screens.
    private var router: BlogDetailRouter? = null

    // View state of the BlogDetail
    override val state = BlogViewState(0)

    // Applies state changes.
    private val store = ScreenReducers(app, 7)

    // Interactor that loads the blog post.
    private val interactor: BlogDetailLifecycleView = BlogDetailInteractor(this)

    /**
     * The router gets a null activity when there is no listener or its context is not a
     * BaseActivity. A load starts only when the interactor has no active subscriptions, so
     * recreating the view during a load doesn't start another one.
     */
    public override fun onCreate2(savedInstanceState: Bundle?) {
        val v = this.view

        router = BlogDetailRouter(v?.getContext2() as? BaseActivity)

        if (!interactor.hasActiveSubscriptions()) {
            store.reduceLessonDetail(
                state,
                BlogState.LoadingState
            )
            interactor.showHeaderImage(args.mediumUrl)
        }
    }

    override fun setViewState(state: BlogDetailFragmentArgs) {
        args = state
    }

    public override fun setUiListener(listener: BlogDetailUiListener) {
        view = listener
    }

    public override fun trackScreen() {
        eventLogger.track(
            AnalyticsEvent.ScreenVisitedEvent(Screen.BlogDetail),
            mapOf(AttributeName.BlogUrl to args.mediumUrl.ofString())
        )
    }

    /**
     * Keeps the furthest progress seen, clamped to 0..1, with a missing value counted as 0.0. For
     * example, with 0.6 stored, a progress of 0.4 leaves 0.6, and 1.3 stores 1.0.
     */
    override fun onScrollProgress(progress: Double) {
        val value = Math.max(progress, state.blogCompletionState.value ?: 0.0)
        state.blogCompletionState.value = when {
            value > 1.0 -> 1.0
            value < 0.0 -> 0.0
            else -> value
        }
    }

    override fun onPostLoaded(blog: MediumBlogPostModel) {
        this.store.reduceLessonDetail(state, BlogState.LoadedState(blog))
    }

    /**
     * The view and router are released first. A read event with the current blog state and
     * completion is logged only when a blog state exists.
     */
    override fun detachView() {
        this.view = null
        this.router?.unregister()
        this.router = null

        val blogState = state.blogState.value ?: return
        eventLogger.track(
            AnalyticsEvent.BlogPostReadEvent(
                blogState, state.blogCompletionState.value ?: 0.0
            )
        )
    }

    /**
     * Unlike detachView, this also unregisters the interactor.
     */
    override fun onCleared() {
        super.onCleared()
        // Free up resources.
        interactor.unregister()
        this.router?.unregister()
        this.view = null
        this.router = null
    }

    /**
     * On failure the screen shows the empty state, and the post URL is opened in another app when
     * the listener supplies an activity.
     */
    override fun onError(reason: Throwable) {
        // Sets the empty state.
        this.store.reduceLessonDetail(state, BlogState.EmptyState)

        // Redirects to webpage if failure occurs.
        val activity: Activity? = view?.router
        if (activity != null) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(args.mediumUrl))
                )
            } catch (e: ActivityNotFoundException) {
                // When no installed app handles the link only the empty state remains.
            }
        }
    }
}
