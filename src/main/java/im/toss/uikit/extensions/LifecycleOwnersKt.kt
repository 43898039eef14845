/*
 * Answers lifecycle questions from the owner's current state. Created and started also hold for
 * any later state, while destroyed holds only for the exact DESTROYED state.
 */
package im.toss.uikit.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

val LifecycleOwner.isLifecycleCreated: Boolean
    get() = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

val LifecycleOwner.isLifecycleStarted: Boolean
    get() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

val LifecycleOwner.isLifecycleDestroyed: Boolean
    get() = lifecycle.currentState == Lifecycle.State.DESTROYED
