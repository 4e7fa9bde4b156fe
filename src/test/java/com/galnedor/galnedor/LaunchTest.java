/*
 * Resolves the launcher intent that the package manager gives for the app's own package, starts
 * the activity it names through a full Robolectric lifecycle, and prints one summary line. It then
 * checks that MainActivity came up resumed and that the installed package info matches the values
 * in BuildConfig.
 */
package com.galnedor.galnedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command: does what a launcher does for com.galnedor.galnedor under
 * Robolectric and prints what came up.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherStartsMainActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        // If the manifest declares no launcher activity this returns null, and the next line fails
        // with a NullPointerException.
        Intent launch = packageManager.getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException when the named component is not an Activity, which
        // stops the test before any lifecycle runs.
        Class<? extends Activity> started =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed in so that getIntent() inside the activity returns what a
        // launcher would deliver.
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(started, launch).setup();
        PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);

        String state = controller.get().isResumed() ? "resumed" : "not resumed";
        System.out.println("Started " + started.getName() + " (" + state + ") for "
                + info.packageName + " " + info.versionName + " (" + info.getLongVersionCode() + ")");

        assertEquals(MainActivity.class, started);
        assertTrue(controller.get().isResumed());
        assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        // BuildConfig.VERSION_CODE is an int, so it is widened to match the long that
        // getLongVersionCode returns, and the long overload of assertEquals is used.
        assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    }
}
