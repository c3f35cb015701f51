/*
 * Starts app screens by name or by intent, always calling ActivityNavigator.prepareNavigation
 * before ActivityNavigator.navigate with an IntentStarter. launchActivityByName resolves a class
 * in the application package and does one of two things. If the class is an Activity, it is
 * started with CLEAR_TOP. Otherwise the class is instantiated and its runIntent methods are called
 * with the parent activity. Failures to find or create the class are logged as warnings and never
 * propagate.
 */
package com.mivorio.dev421413.app575562;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

	static final String TAG = ActivityLauncher.class.getName();
	
	/**
	 * Pairs prepareNavigation with navigate in the same order that launchActivityByName uses for
	 * Activity classes.
	 */
	public static void startIntent(Activity parentActivity, Intent intent) {
		ActivityNavigator.prepareNavigation();
		ActivityNavigator.navigate(parentActivity, new IntentStarter(parentActivity, intent));
	}
	
	/** Finds the class in the package and starts it as an activity, or otherwise calls its runIntent method. */
	public static void launchActivityByName(Activity parentActivity, String activityName, String itemTitle) {

		// activityName is relative to the application package: for package a.b and name Foo the
		// lookup is for a.b.Foo.
		String fullName = parentActivity.getPackageName() + "." + activityName;
		try {
			Class<?> targetClass = Class.forName(fullName);
			if (Activity.class.isAssignableFrom(targetClass)) {
				Intent launchIntent = new Intent(parentActivity, targetClass);
				// If the target already sits in the back stack, the activities above it are
				// finished instead of a new copy being stacked on top.
				launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				ActivityNavigator.prepareNavigation();
				ActivityNavigator.navigate(parentActivity, new IntentStarter(parentActivity, launchIntent));

			} else {
				// newInstance needs an accessible no-argument constructor; otherwise
				// InstantiationException or IllegalAccessException is raised and logged below.
				Object action = targetClass.newInstance();
				Method[] methods = targetClass.getDeclaredMethods();
				for (Method m : methods) {
					// Only methods declared on the class itself are seen, and every one named
					// runIntent is invoked, so overloads each run; exceptions thrown inside them
					// are swallowed.
					if (m.getName().equals("runIntent") ) {
						try {
							m.invoke(action, parentActivity);
						} catch (InvocationTargetException _ignored) {
						}
					}
				}

			}

		} catch (ClassNotFoundException e) {
			// A missing class is logged without a stack trace, unlike the creation failures below.
			String s = "Unknown class '" + fullName + "' for '" + itemTitle + "' activity.";
			Log.w(TAG, s);
		} catch (InstantiationException e) {
			Log.w(TAG, "Cannot create '" + fullName + "' for '" + itemTitle + "'.", e);
		} catch (IllegalAccessException e) {
			Log.w(TAG, "Cannot create '" + fullName + "' for '" + itemTitle + "'.", e);
		}
	}

}
