package app.ui.binding

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine scope bound to a Ui dispatcher and a replaceable job.
 */
interface UiScope : CoroutineScope {
    /**
     * The dispatcher for the Ui.
     */
    val uiDispatcher: CoroutineDispatcher

    /**
     * The job associated with this scope. It can be cancelled to stop all the current work.
     */
    var job: Job

    // shared implementation
    private object UiScopeDefaults {
        /**
         * Cancel the current job associated with this Scope.
         */
        fun cancelJob(scope: UiScope) {
            scope.job.cancel()
        }

        /**
         * Gets the context of this scope: the Ui dispatcher plus the job.
         */
        fun scopeContext(scope: UiScope): CoroutineContext {
            // Read on every access, so coroutines launched after renewJob attach to the new job,
            // not the cancelled one.
            return scope.uiDispatcher + scope.job
        }

        /**
         * Re-creates the job of this scope.
         */
        fun renewJob(scope: UiScope) {
            // A cancelled Job cannot be reused; without a fresh one, every later launch in this
            // scope would be cancelled at once.
            scope.job = Job()
        }
    }

    /**
     * Default implementation bound to the given dispatcher.
     */
    class UiScopeImpl(override val uiDispatcher: CoroutineDispatcher) : UiScope {
        override lateinit var job: Job
        override val coroutineContext: CoroutineContext
            get() = UiScopeDefaults.scopeContext(this)

        /**
         * Cancel the current job of this scope.
         */
        fun cancel() {
            UiScopeDefaults.cancelJob(this)
        }

        fun renewJob() {
            UiScopeDefaults.renewJob(this)
        }
    }
}
