/*
 * Starts MainActivity through a full create, start and resume cycle. It checks that the same
 * instance is registered as UnityPlayer.currentActivity, MainActivity.current() and
 * ActivityProvider.current(), and that pausing, stopping and destroying it clears
 * MainActivity.current(). The printed line logs the lifecycle stage and whether the engine holds
 * the activity, for reading in the test output.
 */
package com.valtavik.activities;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;

import com.unity3d.player.UnityPlayer;
import com.valtavik.utils.ActivityProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheEngineAndEndsThere() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        System.out.println("Started " + activity.getClass().getName()
                + ", state " + ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity)
                + ", engine attached: " + (UnityPlayer.currentActivity == activity));

        assertSame(activity, UnityPlayer.currentActivity);
        assertSame(activity, MainActivity.current());
        assertSame(activity, ActivityProvider.current());

        controller.pause().stop().destroy();
        assertNull(MainActivity.current());
    }
}
