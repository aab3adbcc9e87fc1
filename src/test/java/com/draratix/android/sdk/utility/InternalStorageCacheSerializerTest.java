/*
 * Checks a serializer that keeps a JSON object in a named file under the app's files directory:
 * isFileCached writes it, getDeviceInfo loads it, and isStorageAvailable deletes it. Load failures
 * go to an error callback.
 */
package com.draratix.android.sdk.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

@RunWith(RobolectricTestRunner.class)
public class InternalStorageCacheSerializerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<String> errors = new ArrayList<>();
    /**
     * The error callback records each report as its type and message, and the severity is left
     * out.
     */
    private final InternalStorageCacheSerializer journal = new InternalStorageCacheSerializer("journal.json",
            (type, message, severity) -> errors.add(type + ": " + message));

    /**
     * Runs one suspend call to completion on the test thread and returns its result.
     */
    private static Object run(Function2<? super CoroutineScope, ? super Continuation<? super Object>, ?> f) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, f);
    }

    @Test
    public void writesLoadsAndDeletesTheJournal() throws Exception {
        run((s, c) -> journal.isFileCached(ctx, "{\"ad\":\"old\"}", c));
        // The second write replaces the first and reports true. The loaded é matches, so non-ASCII
        // text survives the round trip.
        assertEquals(true, run((s, c) -> journal.isFileCached(ctx, "{\"ad\":\"é\"}", c))); // replaces
        assertEquals("é", ((JSONObject) run((s, c) -> journal.getDeviceInfo(ctx, c))).getString("ad"));
        // Deleting reports true and removes the file from the files directory.
        assertEquals(true, run((s, c) -> journal.isStorageAvailable(ctx, c)));
        assertFalse(new File(ctx.getFilesDir(), "journal.json").exists());
        assertEquals(0, errors.size());
    }

    @Test
    public void badOrMissingJournalLoadsEmpty() throws Exception {
        // Text that is not JSON is still written, and the failure only shows when it is loaded.
        run((s, c) -> journal.isFileCached(ctx, "not json", c));
        assertEquals(0, ((JSONObject) run((s, c) -> journal.getDeviceInfo(ctx, c))).length());
        // The bad file loads as an empty object and produces one failure-to-load error that names
        // the file.
        assertEquals(List.of("HYPRErrorTypeFailureToLoad: Error loading journal.json from disk."), errors);
        run((s, c) -> journal.isStorageAvailable(ctx, c));
        // Once the file is deleted, it also loads as empty but adds no error, and a second delete
        // answers false.
        assertEquals(0, ((JSONObject) run((s, c) -> journal.getDeviceInfo(ctx, c))).length());
        assertEquals(false, run((s, c) -> journal.isStorageAvailable(ctx, c)));
        assertEquals(1, errors.size());
    }
}
