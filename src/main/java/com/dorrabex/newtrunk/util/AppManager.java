/*
 * Keeps a process-wide registry of open activities so that pages can be closed together. Pages
 * added with addActivity form an ordered list: finishActivity pops from its end and
 * finishAllActivity empties it. The home page is held apart and is closed only by
 * finishMainActivity. Every add first drops entries that are already finishing or destroyed, so
 * the lists don't fill up with dead pages.
 */
package com.dorrabex.newtrunk.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理类：记录打开的页面，便于统一关闭。
 * <p>
 * addActivity 记录流程中的页面，finishAllActivity / finishActivity 只关闭这些页面；
 * addTokenActivity 记录需要登录状态的页面；addMainActivity 记录首页，只由 finishMainActivity 关闭。
 */
public class AppManager {

    private static AppManager instance;

    private final List<Activity> activityStack = new ArrayList<>();
    private final List<Activity> tokenActivityStack = new ArrayList<>();
    private Activity mainActivity;

    private AppManager() {
    }

    /**
     * synchronized, so two threads calling at the same moment still get a single instance.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈（已关闭的页面先移除）
     */
    public void addActivity(Activity activity) {
        add(activityStack, activity);
    }

    /**
     * 记录需要登录状态的Activity
     */
    public void addTokenActivity(Activity activity) {
        add(tokenActivityStack, activity);
    }

    public void addMainActivity(Activity activity) {
        mainActivity = activity;
    }

    /**
     * 结束最后加入堆栈的Activity
     */
    public void finishActivity() {
        removeFinished(activityStack);
        if (!activityStack.isEmpty()) {
            // Finishing pages were pruned just above, so this always finishes a live page, the one
            // added most recently.
            activityStack.remove(activityStack.size() - 1).finish();
        }
    }

    /**
     * 结束堆栈中所有Activity（首页除外）
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // The home page is skipped even if it was added here, but the clear below still drops
            // its entry from the list.
            if (activity != mainActivity && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    public void finishMainActivity() {
        if (mainActivity != null) {
            if (!mainActivity.isFinishing()) {
                mainActivity.finish();
            }
            mainActivity = null;
        }
    }

    private static void add(List<Activity> stack, Activity activity) {
        removeFinished(stack);
        // Duplicates are ignored, so adding a page again keeps it at its original position.
        if (activity != null && !stack.contains(activity)) {
            stack.add(activity);
        }
    }

    private static void removeFinished(List<Activity> stack) {
        // Walking from the end means remove(i) shifts only entries that were already checked.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).isFinishing() || stack.get(i).isDestroyed()) {
                stack.remove(i);
            }
        }
    }
}
