/*
 * Coroutine body that asks Play Services for the advertising ID and the limit-ad-tracking flag,
 * then maps the outcome to a GaidResult. FetchGaidImpl runs it on the IO dispatcher. Any failure
 * to get the info gives GaidResult.Unavailable after a debug log.
 */
package com.draratix.android.sdk.utility;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.draratix.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.draratix.android.sdk.utility.FetchGAIDImpl$retrieveGaid$2", f = "FetchGAIDTask.kt", l = {}, m = "invokeSuspend")
public final class RetrieveGaidAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;


    public RetrieveGaidAction(Context context, Continuation<? super RetrieveGaidAction> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation) new RetrieveGaidAction(this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RetrieveGaidAction) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Default message, kept unchanged only in the NoClassDefFoundError case, where a class the
        // call needs cannot be loaded.
        String msg = "Google Play Services not linked.";
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
        } catch (GooglePlayServicesNotAvailableException unused) {
            msg = "Google Play Services not available on device.";
            DraraTixLog.d(msg);
        } catch (NoClassDefFoundError ignored) {
            DraraTixLog.d(msg);
        } catch (Throwable e) {
            // The narrower catches must come first. Throwable then takes anything else, including
            // other Errors, and puts its text into the log message.
            msg = "There was a problem retrieving GAID: " + e + ' ';
            DraraTixLog.d(msg);
        }
        Intrinsics.checkNotNullParameter(context, "context");
        // Every catch path leaves adInfo null, so any failure ends here as Unavailable.
        if (adInfo == null) {
            return GaidResult.Unavailable.INSTANCE;
        }
        String id = adInfo.getId();
        // A null ID from Play Services is replaced by the draratix_gaid_fallback string resource,
        // so Available never holds null.
        if (id == null) {
            id = context.getString(R.string.draratix_gaid_fallback);
        }
        Intrinsics.checkNotNullExpressionValue(id, "adInfo.id ?: context.get…ing.draratix_gaid_fallback)");
        return new GaidResult.Available(id, adInfo.isLimitAdTrackingEnabled());
    }
}
