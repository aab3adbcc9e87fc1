/*
 * Keeps a cache journal as a single file in the app's private files directory and offers delete,
 * write and load as suspending calls. Each call passes a small coroutine action, which carries the
 * context and this serializer, to withContext on the IO dispatcher. Each action reads journalName
 * to find the file.
 */
package com.draratix.android.sdk.utility;

import android.content.Context;

import com.draratix.android.sdk.analytics.ClientErrorController;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class InternalStorageCacheSerializer implements ContextDataSource {

    /**
     * File name inside getFilesDir. The write action uses openFileOutput with the same name, so
     * all three actions work on the same file.
     */
    public final String journalName;
    /**
     * Used only by the load action, to report a journal that could not be read or parsed.
     */
    public final ClientErrorController clientErrorController;

    public InternalStorageCacheSerializer(@NotNull String _journalName, @NotNull ClientErrorController clientErrorController) {
        Intrinsics.checkNotNullParameter(_journalName, "_journalName");
        Intrinsics.checkNotNullParameter(clientErrorController, "clientErrorController");
        this.journalName = _journalName;
        this.clientErrorController = clientErrorController;
    }

    /**
     * Deletes the cache journal file {@link #journalName}.
     */
    @NotNull
    @Override
    public Object isStorageAvailable(@NotNull Context context, @NotNull Continuation<? super Boolean> continuation) {
        // The result is true only if a file was actually removed.
        return BuildersKt.withContext(Dispatchers.getIO(), new DeleteCacheJournalAction(context, this, null), continuation);
    }

    /**
     * Writes the given cache journal to {@link #journalName}.
     */
    @NotNull
    @Override
    public Object isFileCached(@NotNull Context context, @NotNull String journal, @NotNull Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new WriteCacheJournalAction(context, this, journal, null), continuation);
    }

    /**
     * Loads the cache journal from {@link #journalName}.
     */
    @NotNull
    @Override
    public Object getDeviceInfo(@NotNull Context context, @NotNull Continuation<? super JSONObject> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadCacheJournalAction(context, this, null), continuation);
    }
}
