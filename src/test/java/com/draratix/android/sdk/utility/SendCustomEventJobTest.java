/*
 * Checks that the job builds a window.dispatchEvent script carrying a CustomEvent, and passes it
 * to the evaluator it is given.
 */
package com.draratix.android.sdk.utility;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendCustomEventJobTest {
    @Test
    public void dispatchesTheEventWithQuotedNameAndDetail() throws Exception {
        List<String> scripts = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new SendCustomEventJob(scripts::add, "ad'shown", "say \"hi\"\u2028", null));
        assertEquals(List.of("window.dispatchEvent(new CustomEvent(\"ad'shown\", { detail: \"say \\\"hi\\\"\\u2028\" }));"), scripts);
    }
}
