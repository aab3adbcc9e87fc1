/*
 * Checks that fetching the advertising id answers Unavailable on a Robolectric device, which has
 * no Google Play services.
 */
package com.draratix.android.sdk.utility;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class FetchGaidImplTest {
    @Test
    public void isUnavailableWithoutPlayServices() throws Exception {
        // runBlocking lets plain Java call the suspend function, which takes the coroutine
        // continuation as its last argument.
        assertSame(GaidResult.Unavailable.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> FetchGaidImpl.INSTANCE.fetchGaid(RuntimeEnvironment.getApplication(), c)));
    }
}
