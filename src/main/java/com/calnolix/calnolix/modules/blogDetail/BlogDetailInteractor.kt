/*
 * Fetches a blog post by URL through BlogService on the io scheduler and delivers it on the main
 * scheduler. Success goes to BlogFetchConsumer tag 0 and errors go to tag 1, after ErrorHandler
 * has seen them. Subscriptions are kept in compositeDisposable, which unregister clears while also
 * dropping the callback.
 */
package com.calnolix.calnolix.modules.blogDetail

import blogDetail.MediumBlogPostCallback
import blogDetail.BlogDetailLifecycleView
import blogDetail.BlogDetailInteractorConsumer as BlogFetchConsumer
import app.addcard.ui.ErrorHandler
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import app.di.BaseInteractor
import service.BlogService
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class BlogDetailInteractor(var callback: MediumBlogPostCallback?) : BaseInteractor(),
    BlogDetailLifecycleView {

    lateinit var blogService: BlogService

    override fun showHeaderImage(url: String) {
        val disposables = compositeDisposable
        val observer = ConsumerSingleObserver(BlogFetchConsumer(this, 0), BlogFetchConsumer(this, 1))
        SingleDoOnError(
            blogService.fetchBlog(url)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.main()),
            ErrorHandler(eventLogger, 4)
        ).subscribe(observer)
        // Added after subscribing, so unregister can dispose a fetch that is still in flight.
        disposables.add(observer)
    }

    override fun unregister() {
        callback = null
        compositeDisposable.clear()
    }
}
