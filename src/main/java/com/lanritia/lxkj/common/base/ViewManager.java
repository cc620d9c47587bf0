package com.lanritia.lxkj.common.base;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The stack of open activities: each BaseActivity adds itself when created and leaves when destroyed.
 */
public class ViewManager {

    private static final ViewManager INSTANCE = new ViewManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ViewManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the activity on top of the stack, the one the user sees.
     */
    public void finishActivity() {
        if (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }

    /**
     * Finishes every open activity.
     */
    public void exitApp(Context context) {
        while (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }
}
