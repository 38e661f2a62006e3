/*
 * Reports soft-keyboard visibility changes for one activity to a callback. It infers visibility
 * from how much of the display height falls outside the window's visible frame. Construction
 * reports the current state at once, and after that a global layout listener on the content view
 * reports only transitions. The listener is removed on ON_PAUSE, and only the constructor adds it.
 */
package com.evravan.jewelflowpro.helper

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardEventListener(
    private val activity: AppCompatActivity,
    private val callback: OnKeyboardVisibilityChangeListener
) : LifecycleObserver {
    private val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Set when the object is built, before init runs, so the first layout pass does not repeat
        // the state already reported.
        private var lastState: Boolean = activity.isKeyboardOpen
        override fun onGlobalLayout() {
            val isOpen = activity.isKeyboardOpen
            if (isOpen == lastState) return
            dispatchKeyboardEvent(isOpen)
            lastState = isOpen
        }
    }

    init {
        dispatchKeyboardEvent(activity.isKeyboardOpen)
        // Registering as a lifecycle observer is what delivers the ON_PAUSE call.
        activity.lifecycle.addObserver(this)
        registerKeyboardListener()
    }

    private fun registerKeyboardListener() {
        activity.rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun dispatchKeyboardEvent(isOpen: Boolean) {
        if (isOpen) callback.onKeyboardVisibilityChange(true)
        else if (!isOpen) callback.onKeyboardVisibilityChange(false)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        unregisterKeyboardListener()
    }

    private fun unregisterKeyboardListener() {
        activity.rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    val Activity.rootView: View
        get() = findViewById(android.R.id.content)

    fun Context.convertDpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }

    /**
     * detects keyboard is open or not
     */
    val Activity.isKeyboardOpen: Boolean
        get() {
            // Example: density 3 gives a 300 px threshold, so a 2400 px display with a 1500 px
            // visible frame differs by 900 px and counts as open.
            val visibleBounds = Rect().apply {
                rootView.getWindowVisibleDisplayFrame(this)
            }

            val heightDiff = activity.resources.displayMetrics.heightPixels - visibleBounds.height()
            // open when the hidden height exceeds 100dp
            val marginOfError = Math.round(this.convertDpToPx(100F))
            return heightDiff > marginOfError
        }

    /**
     * detects keyboard is close or not
     */
    val Activity.isKeyboardClosed: Boolean
        get() = !this.isKeyboardOpen

    interface OnKeyboardVisibilityChangeListener {
        fun onKeyboardVisibilityChange(isOpen: Boolean)
    }

}
