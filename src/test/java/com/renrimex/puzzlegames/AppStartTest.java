/*
 * Checks under Robolectric that the app's launch intent points at UnityPlayerActivity, and that
 * this activity can be built from that very intent and brought up without closing itself.
 */
package com.renrimex.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensUnityPlayerActivity() {
        Context context = RuntimeEnvironment.getApplication();

        // The package manager resolves this from the manifest's launcher entry and returns null
        // when there is none, so a missing entry shows up as a NullPointerException on the next
        // line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());

        // setup() takes the activity through create, start, resume and visible in that order.
        Activity started = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        // isFinishing() is true only if finish() was called during those steps.
        assertFalse(started.isFinishing());
    }
}
