package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

/**
 * Base class for operators that collect an upstream [flow].
 * The upstream is collected in place when the resulting context allows it.
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Collects the upstream into the collector in the current coroutine. Each subclass defines the
     * transformation.
     */
    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        // Only when no explicit buffer was requested can the channel be skipped and the upstream
        // collected in place.
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext + context // compute resulting context
            // Same context: collect the upstream directly
            if (newContext == collectContext) return flowCollect(collector)
            // Same dispatcher: switch the context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return collectWithContextUndispatched(collector, newContext)
        }
        // A different dispatcher or an explicit buffer falls back to channel-based collection.
        super.collect(collector)
    }

    /**
     * Producer side: each value from the upstream is sent into the channel scope.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        // Captured before switching, so emissions can be delivered back in the collector's own
        // context.
        val originalContext = coroutineContext
        // Emit in the collector's original context unless the collector does not depend on it
        val originalContextCollector =
            if (collector is SendingCollector || collector is NopCollector) collector
            else UndispatchedContextCollector(collector, originalContext)
        // Runs in newContext without a dispatch, with newContext's thread context elements
        // installed for the block.
        withContextUndispatched(newContext, originalContextCollector, threadContextElements(newContext)) {
            flowCollect(it)
        }
    }

    /**
     * Lists the upstream first, then this operator's settings.
     */
    override fun toString(): String = "$flow -> ${super.toString()}"
}
