/*
 * Drives InAppUpdateManager and checks the messages it sends to the game through
 * UnityPlayer.UnitySendMessage, which sentMessages records in order. Before each test the recorded
 * messages are cleared and a MainActivity is set up; after each test it is destroyed. faked puts
 * the FakeAppUpdateManager into the manager's private appUpdateManager field by reflection, while
 * the first test uses a manager as built, with no Play Store present. Task callbacks run on the
 * main looper, so idle follows each start before results are checked.
 */
package com.valtavik.service;

import static org.junit.Assert.*;

import android.os.Looper;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.unity3d.player.UnityPlayer;
import com.valtavik.activities.MainActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateManagerTest {
    private static final String M = "AndroidInAppUpdateManager.";
    private final FakeAppUpdateManager fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());

    private ActivityController<MainActivity> app;

    @Before
    public void start() {
        UnityPlayer.sentMessages.clear();
        app = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void end() {
        app.destroy();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertSent(String... methods) {
        String[] sent = new String[methods.length];
        // Each expected entry takes the form object.method(message), with the
        // AndroidInAppUpdateManager object and an empty message. The whole recorded list is
        // compared, so any extra or missing message fails.
        for (int i = 0; i < methods.length; i++) sent[i] = M + methods[i] + "()";
        assertEquals(Arrays.asList(sent), UnityPlayer.sentMessages);
    }

    private InAppUpdateManager faked() throws Exception {
        InAppUpdateManager manager = new InAppUpdateManager();
        Field f = InAppUpdateManager.class.getDeclaredField("appUpdateManager");
        f.setAccessible(true);
        f.set(manager, fake);
        return manager;
    }

    // flexible update available, accepted and downloaded
    private void download(InAppUpdateManager manager) {
        // Version code 2 is offered with no restriction on the update type.
        fake.setUpdateAvailable(2);
        manager.startFlexibleUpdate();
        idle();
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        // Setting the total bytes after downloadStarts reports DOWNLOADING a second time, so the
        // test can check that the start message is sent only once.
        fake.setTotalBytesToDownload(100); // DOWNLOADING again
        fake.downloadCompletes();
    }

    @Test
    public void withoutPlayStoreEachStartReportsToTheGame() {
        InAppUpdateManager manager = new InAppUpdateManager();
        assertTrue(manager.isSupported());
        manager.init();
        manager.startImmediateUpdate();
        idle();
        manager.startFlexibleUpdate();
        idle();
        assertSent("OnImmediateUpdateFailed", "OnFlexibleUpdateCalled");
    }

    @Test
    public void flexibleUpdateStartsItsFlowAndDropsStartsWhilePending() throws Exception {
        InAppUpdateManager manager = faked();
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        // Two flexible starts and one immediate start are issued before idle, while the first
        // flexible request is still pending. Only one OnFlexibleUpdateCalled is expected, so the
        // later starts must be dropped.
        manager.startFlexibleUpdate();
        manager.startFlexibleUpdate();
        manager.startImmediateUpdate();
        idle();
        assertTrue(fake.isConfirmationDialogVisible());
        assertSent("OnFlexibleUpdateCalled");

        // Once the pending request has finished, this start runs, but the fake allows only the
        // flexible type, so it reports OnImmediateUpdateFailed and shows no flow.
        manager.startImmediateUpdate(); // immediate type not allowed
        idle();
        assertFalse(fake.isImmediateFlowVisible());
        assertSent("OnFlexibleUpdateCalled", "OnImmediateUpdateFailed");
    }

    @Test
    public void immediateUpdateStartsItsFlowWithoutFailure() throws Exception {
        InAppUpdateManager manager = faked();
        fake.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        manager.startImmediateUpdate();
        idle();
        assertTrue(fake.isImmediateFlowVisible());
        // With no arguments, the call requires that no message was sent at all.
        assertSent();
    }

    @Test
    public void downloadStartAndEndAreSentOnceAndCompleteInstalls() throws Exception {
        InAppUpdateManager manager = faked();
        manager.init();
        idle();
        download(manager);
        assertSent("OnFlexibleUpdateCalled", "OnDownloadingStarted", "OnDownloadingEnded");
        assertFalse(fake.isInstallSplashScreenVisible());
        // The install screen stays hidden after the download until completeUpdate is called.
        manager.completeUpdate();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void initCompletesAnAlreadyDownloadedUpdate() throws Exception {
        // Downloads with one manager, then calls init on a second manager that shares the same
        // fake, which must install the update that is already downloaded.
        download(faked());
        faked().init();
        idle();
        assertTrue(fake.isInstallSplashScreenVisible());
    }
}
