/*
 * Coroutine body that stores one bitmap in both caches of an ImageCacheManager. First it puts a
 * SoftReference in the in-memory map under the key. Then it writes a PNG to the cache directory,
 * named by the key's hash code, which is the same name OpenImageFileJob derives from a url.
 * Running it again with the same key overwrites the file.
 */
package com.draratix.android.sdk.utility;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Puts a bitmap into the memory cache and writes it as a PNG to the disk cache.
 */
@DebugMetadata(
   c = "com.draratix.android.sdk.utility.ImageCacheManager$putBitmapToCaches$2",
   f = "ImageCacheManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PutBitmapToCacheJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

   public final String key;
   public final Bitmap bitmap;
   public final ImageCacheManager imageCacheManager;

   public PutBitmapToCacheJob(
           Bitmap bitmap,
           ImageCacheManager imageCacheManager,
           String key,
           Continuation<? super PutBitmapToCacheJob> completion
   ) {
      super(2, (Continuation)completion);
      this.imageCacheManager = imageCacheManager;
      this.key = key;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return  (Continuation<Unit>)(Continuation)(new PutBitmapToCacheJob(this.bitmap, this.imageCacheManager, this.key, (Continuation)completion));
   }

   @Override
   public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
      return ((PutBitmapToCacheJob)(Object)this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // A SoftReference lets the garbage collector drop the bitmap under memory pressure, so
      // readers of the map must handle a cleared reference.
      this.imageCacheManager.
              memoryCache.
              put(this.key, new SoftReference<>(this.bitmap));
      try {
         File file = new File(this.imageCacheManager.context.getCacheDir(), String.valueOf(this.key.hashCode()));
         // try-with-resources closes the stream even when compress throws, and the 65535-byte
         // buffer batches writes to the file.
         try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file), 65535)) {
            // PNG is lossless, so the quality argument of 0 is ignored.
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
            out.flush();
         }
      } catch (IOException e) {
         // A disk failure, including a file that cannot be opened, is only logged. The memory
         // entry stays and the job still completes with Unit.
         DraraTixLog.e("Exception storing the image " + this.key + " to disk", e);
      }
      return Unit.INSTANCE;
   }
}
