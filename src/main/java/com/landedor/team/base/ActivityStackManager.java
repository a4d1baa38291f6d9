/*
 * Keeps a process-wide record of live activities so any code can find, finish or exit them without
 * holding references. The lifecycle callback installed by register pushes each created activity
 * onto one shared stack of weak references. It also records the most recently started activity as
 * the foreground one and removes an activity from the stack when it is destroyed. The static
 * lookup, finish and exit methods read and pop that same stack, so register must run before they
 * see anything.
 */
package com.landedor.team.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

import java.lang.ref.WeakReference;
import java.util.Stack;

public final class ActivityStackManager {

    private static final String TAG = "ActivityStackManager";
    /**
     * Single instance shared by every static method and by the lifecycle callback.
     */
    private static final ActivityStack activityStack = new ActivityStack();
    /**
     * Held weakly so this field never keeps an activity alive; it is set on every start and
     * cleared on every destroy.
     */
    private static WeakReference<Activity> foregroundActivity;

    /**
     * 获得Activity任务栈
     */
    public static ActivityStack getActivityStack() {
        return activityStack;
    }

    /**
     * 设置前台Activity
     */
    public static WeakReference setForegroundActivity(WeakReference foregroundActivity) {
        ActivityStackManager.foregroundActivity = foregroundActivity;
        return ActivityStackManager.foregroundActivity;
    }

    /**
     * 结束整个应用
     */
    public static void exitApp() {
        // Finishing first lets each activity go through its normal finish before System.exit ends
        // the process with status 0.
        finishAllActivities();
        System.exit(0);
    }

    /**
     * 移除某个Activity
     */
    private static void finishActivity(Activity activity) {
        // Skips activities that are already finishing or destroyed, so a stale entry is not
        // finished twice.
        if (ActivityUtils.isActivityAlive(activity)) {
            activity.finish();
        }
    }

    public static void finishActivityByName(String activityName) {
        // Matches on the simple class name only; the search runs from the bottom of the stack, so
        // the oldest instance is the one finished.
        Activity activity = activityStack.findActivity(activityName);
        if (activity != null) {
            finishActivity(activity);
        }
    }

    /**
     * 移除所有的Activity
     */
    private static void finishAllActivities() {
        // Each pop removes the entry; entries whose activity was already collected come back as
        // null and are still passed on.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            finishActivity(activity);
        }
    }

    /**
     * Activity是否存在
     */
    public static boolean hasActivity(String activityName) {
        Activity activity = activityStack.findActivity(activityName);
        return activity != null;
    }

    /**
     * 获得前台的Activity
     */
    public static Activity getTopActivity() {
        // Prefers the recorded foreground activity; once a destroy has cleared it or it was
        // collected, this falls back to the stack top, which is null when the stack is empty.
        if (foregroundActivity != null && foregroundActivity.get() != null) {
            return foregroundActivity.get();
        }
        return activityStack.peek();
    }

    /**
     * 完成栈顶的Activity
     */
    public static void finishTopActivity() {
        Activity activity = activityStack.pop();
        finishActivity(activity);
    }

    /**
     * 注册 Activity 生命周期监听
     */
    public static void register(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(new OnActivityLifeCycleCallBack());
    }

    /**
     * Pops every entry and finishes each non-matching activity; a match is held back and pushed
     * again, so at most one entry remains. With two matches, the one popped last, nearest the
     * bottom, is kept. Collected entries are dropped.
     */
    public static void finishAllExcept(String activityName) {
        Activity except = null;
        while (!activityStack.isEmpty()) {
            Activity top = activityStack.pop();
            if (top != null) {
                if (top.getClass().getSimpleName().equals(activityName)) {
                    except = top;
                } else {
                    finishActivity(top);
                }
            }
        }
        if (except != null) {
            activityStack.push(except);
        }
    }

    public static class OnActivityLifeCycleCallBack implements Application.ActivityLifecycleCallbacks {

        private OnActivityLifeCycleCallBack() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Pushing on create keeps stack order equal to creation order.
            activityStack.push(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Updated on every start, so an older activity shown again becomes the foreground one
            // even though it is not the stack top.
            setForegroundActivity(new WeakReference<>(activity));
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityStack.remove(activity);
            // Cleared on any destroy, after which getTopActivity uses the stack top until the next
            // start.
            setForegroundActivity(null);
        }
    }

    public static class ActivityStack {

        /**
         * Index 0 holds the oldest entry, and iteration runs from there towards the top.
         */
        private final Stack<WeakReference<Activity>> stack = new Stack<>();

        private ActivityStack() {
        }

        public Activity findActivity(String simpleName) {
            for (WeakReference<Activity> ref : stack) {
                final Activity activity = ref.get();
                if (activity != null && activity.getClass().getSimpleName().equals(simpleName)) {
                    return activity;
                }
            }
            return null;
        }

        public boolean isEmpty() {
            return stack.isEmpty();
        }

        @Nullable
        public Activity peek() {
            if (!stack.isEmpty()) {
                return stack.peek().get();
            }
            return null;
        }

        @Nullable
        public Activity pop() {
            if (!stack.isEmpty()) {
                return stack.pop().get();
            }
            return null;
        }

        public void push(Activity activity) {
            stack.push(new WeakReference<>(activity));
        }

        /**
         * Compares by identity and removes only the lowest matching entry; an activity not in the
         * stack leaves it unchanged.
         */
        public void remove(Activity activity) {
            int size = stack.size();
            int indexDestroy = -1;
            for (int i = 0; i < size; i++) {
                WeakReference<Activity> reference = stack.get(i);
                if (reference != null && activity == reference.get()) {
                    indexDestroy = i;
                    break;
                }
            }
            if (indexDestroy >= 0) {
                stack.remove(indexDestroy);
            }
        }
    }
}
