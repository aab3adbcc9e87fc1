/*
 * Checks PlayIntegrityHelper.attest under Robolectric, where no Play Store is present, so the
 * integrity request fails. The expected reason is built from the ApiException returned by a direct
 * request through IntegrityManagerFactory, which pins the "Google Play API error [code] message"
 * format rather than a fixed code. A MainActivity is set up before each test and destroyed after
 * it, and idle runs the main looper so that task callbacks fire.
 */
package com.valtavik.utils;

import static org.junit.Assert.*;

import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.valtavik.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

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
public class PlayIntegrityHelperTest {
    /**
     * The helper and the direct request use the same nonce, so both requests fail in the same way.
     */
    private static final String NONCE = "bm9uY2UtZm9yLWEtdGVzdC1ydW4";

    private ActivityController<MainActivity> app;

    @Before
    public void start() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void end() {
        app.destroy();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutPlayStoreAttestFailsWithThePlayError() {
        List<String> results = new ArrayList<>();
        PlayIntegrityHelper.attest(NONCE, new PlayIntegrityHelper.Listener() {
            public void onSucceed(String token) { results.add("token " + token); }
            public void onFailed(String reason) { results.add(reason); }
        });
        idle();

        Task<?> direct = IntegrityManagerFactory.create(RuntimeEnvironment.getApplication())
                .requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(NONCE).build());
        idle();
        ApiException e = (ApiException) direct.getException();
        assertEquals(List.of("Google Play API error [" + e.getStatusCode() + "] " + e.getMessage()), results);
    }

    @Test
    public void aNullListenerDiscardsTheResult() {
        // The test passes if a null listener throws nothing once the task completes.
        PlayIntegrityHelper.attest(NONCE, null);
        idle();
    }
}
