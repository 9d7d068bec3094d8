/*
 * Keeps a process-wide stack of live activities by hooking the application's lifecycle callbacks:
 * each activity is pushed when created and removed when destroyed, and listeners hear of each
 * removal. init must run before any activity is created, or the earlier ones are never recorded
 * and their destruction notifies no one. exitApplication finishes every activity recorded at the
 * moment it is called.
 */
package com.velvafen.tzb123.common.util.observa;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity栈: 通过生命周期回调记录打开的页面, 出栈时通知监听者
 */
public class ActivityStack {
    /**
     * Static, so its entries live as long as the process; pushed in creation order, removed from
     * wherever they sit.
     */
    private static final Stack<Activity> sStack = new Stack<>();
    private static final List<OnStackChangedAdapter> sListeners = new ArrayList<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sStack.push(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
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
                // remove reports whether the activity was recorded, so one created before init is
                // destroyed without any listener hearing of it.
                if (sStack.remove(activity)) {
                    // Iterates over a copy, so a listener that removes itself inside onPop does
                    // not disturb the loop.
                    for (OnStackChangedAdapter listener : new ArrayList<>(sListeners)) {
                        listener.onPop(activity);
                    }
                }
            }
        });
    }

    public static void addStackChangedListener(OnStackChangedAdapter listener) {
        sListeners.add(listener);
    }

    public static void removeStackChangedListener(OnStackChangedAdapter listener) {
        sListeners.remove(listener);
    }

    /**
     * 关闭所有页面, 退出应用
     */
    public static void exitApplication() {
        // A copy for the same reason: a destroyed activity is removed from sStack, which must not
        // happen to the list being looped over.
        for (Activity activity : new ArrayList<>(sStack)) {
            activity.finish();
        }
    }

    /**
     * 栈变化监听, 按需重写
     */
    public static class OnStackChangedAdapter {
        public void onPop(Activity popped) {
        }
    }
}
