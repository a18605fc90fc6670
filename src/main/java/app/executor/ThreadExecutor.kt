package app.executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs interactor work on a shared pool of background threads. */
class ThreadExecutor : Executor by Executors.newCachedThreadPool()
