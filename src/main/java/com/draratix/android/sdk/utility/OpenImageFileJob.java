/*
 * Coroutine body that maps an image url to its disk cache File without touching the disk. The file
 * sits in the context's cache directory and is named by the decimal hash code of the url.
 * PutBitmapToCacheJob names files by the same rule, so an image stored under a key equal to the
 * url is found here.
 */
package com.draratix.android.sdk.utility;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Get the cache File for an image url
 * @property url url of the image
 */
@DebugMetadata(
   c = "com.draratix.android.sdk.utility.ImageCacheManager$openImageFileByUrl$2",
   f = "ImageCacheManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class OpenImageFileJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super File>, Object> {
   public final String url;
   public final ImageCacheManager imageCacheManager;

   public OpenImageFileJob(
           ImageCacheManager imageCacheManager,
           String url,
           Continuation<? super OpenImageFileJob> completion
   ) {
      super(2, (Continuation)completion);
      this.imageCacheManager = imageCacheManager;
      this.url = url;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return  (Continuation<Unit>)(Continuation)(new OpenImageFileJob(this.imageCacheManager, this.url, (Continuation)completion));
   }

   @Override
   public final Object invoke(CoroutineScope value, Continuation<? super File> completion) {
      return ((OpenImageFileJob)(Object)this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // For example, a url whose hashCode is -42 maps to cacheDir/-42. Urls with equal hash codes
      // share one file, and the returned File may not exist yet.
      return new File(this.imageCacheManager.context.getCacheDir(), String.valueOf(this.url.hashCode()));
   }
}
