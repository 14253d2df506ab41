/*
 * Bridges the Firebase instance-id task into a coroutine: the caller suspends until the completion
 * listener fires, then resumes with the result or is cancelled with the task's exception.
 */
package com.cylerix.olo.domain.messaging

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Suspends until the instance id task completes, cancelling on failure.
suspend fun FirebaseInstanceId.suspendingGetInstanceId(): InstanceIdResult =
    suspendCancellableCoroutine { continuation ->
        instanceId.addOnCompleteListener { task ->
            when {
                !task.isSuccessful -> continuation.cancel(task.exception)
                task.isCanceled -> continuation.cancel()
                // requireNotNull throws if a successful task still yields a null result.
                task.isSuccessful -> continuation.resume(requireNotNull(task.result))
            }
        }
    }
