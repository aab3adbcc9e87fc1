/*
 * Checks a writer that queues an image download into the Pictures folder, named from the file's
 * base name plus a date and time stamp, and that reports bad URLs as failures. Robolectric's
 * download manager shadow only records requests and never fetches anything.
 */
package com.draratix.android.sdk.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;

import com.draratix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class ToastingJournalWriterTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final ShadowDownloadManager downloads = shadowOf(ctx.getSystemService(DownloadManager.class));

    // The failure toast goes through Dispatchers.Main, which is this thread: run off it and idle.
    private Result<?> write(String url) throws Exception {
        // Holds the thread's result, since a lambda cannot assign to a local variable.
        Object[] out = new Object[1];
        // runBlocking runs on a second thread, which keeps the main looper free for this thread to
        // idle so the toast can be posted.
        Thread t = new Thread(() -> {
            try {
                out[0] = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (s, c) -> new ToastingJournalWriter().writeJournal(ctx, url, c));
            } catch (InterruptedException ignored) {
            }
        });
        t.start();
        // Idles the main looper and waits 10 ms up to 1000 times, about ten seconds in all, before
        // giving up.
        for (int i = 0; i < 1000 && t.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            t.join(10);
        }
        // Fails here if the write is still running, rather than reading a null result.
        assertFalse(t.isAlive());
        return (Result<?>) out[0];
    }

    @Test
    public void savesAnImageIntoPicturesUnderATimestampedName() throws Exception {
        // A successful write carries an empty string.
        assertEquals("", ((Result.Success<?>) write("https://example.com/img/cat.jpg")).value);
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("https://example.com/img/cat.jpg", request.getUri().toString());
        assertTrue(request.getDestination().getPath(),
                request.getDestination().getPath().matches(".*/Pictures/cat-\\d{8}_\\d{6}\\.jpg"));
        // The download's title is the saved file name.
        assertEquals(request.getDestination().getLastPathSegment(), request.getTitle().toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void failsOnABadUrl() throws Exception {
        // Text that is not a URL fails with code 0 and shows the unable-to-save toast.
        assertEquals(0, ((Result.Failure<?>) write("not a url")).code);
        assertEquals(ctx.getString(R.string.draratix_unable_to_save_image), ShadowToast.getTextOfLatestToast());
        // A file url is let through but refused by the DownloadManager: failure without a toast.
        assertEquals(3, ((Result.Failure<?>) write("file:///sdcard/cat.jpg")).code);
        assertEquals(1, ShadowToast.shownToastCount());
        // The toast count stays at one from the first failure, and no request was recorded for
        // either URL.
        assertEquals(0, downloads.getRequestCount());
    }
}
