package com.brivonex.service.app

import android.app.Activity
import java.util.Stack

/**
 * Stack of the live activities. ActivityLifecycle pushes each created activity and removes it by
 * class when it is destroyed; the rest of the app reads the top activity or finishes activities
 * through here.
 */
class AppManager private constructor() {

    private val activityStack = Stack<Activity>()

    /** Adds a newly created activity on top of the stack. */
    fun push(activity: Activity) {
        activityStack.add(activity)
    }

    /** The most recently created activity still on the stack, or null when none is. */
    val topActivity: Activity?
        get() = if (activityStack.isEmpty()) null else activityStack.lastElement()

    fun sizeOfStack(): Int = activityStack.size

    /** Finishes one activity and takes it off the stack. */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    /** Finishes every activity of the given class. */
    fun finishActivity(cls: Class<*>) {
        val matches = activityStack.filter { it.javaClass == cls }
        for (activity in matches) {
            finishActivity(activity)
        }
    }

    /** Finishes every activity whose class name is the given name. */
    fun finishActivityName(className: String?) {
        val matches = activityStack.filter { it.javaClass.name == className }
        for (activity in matches) {
            finishActivity(activity)
        }
    }

    /** Whether an activity of the given class name is on the stack. */
    fun containActivityName(className: String?): Boolean {
        return activityStack.any { it.javaClass.name == className }
    }

    /** Finishes every activity except those of the given class. */
    fun finishAllActivityExcept(cls: Class<*>) {
        val others = activityStack.filter { it.javaClass != cls }
        for (activity in others) {
            finishActivity(activity)
        }
    }

    /** Finishes every activity except the given one. */
    fun finishActivityStackExcept(activity: Activity) {
        activityStack.filter { it !== activity }.forEach { finishActivity(it) }
    }

    /** Finishes all activities and clears the stack. */
    fun finishActivityStack() {
        val all = ArrayList(activityStack)
        activityStack.clear()
        for (activity in all) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    /** Closes every screen, which leaves the app (the process is left to the system). */
    fun appExit() {
        try {
            finishActivityStack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val INSTANCE: AppManager by lazy { AppManager() }

        @JvmStatic
        fun getInstance(): AppManager = INSTANCE
    }
}
