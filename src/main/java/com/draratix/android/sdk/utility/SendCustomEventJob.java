package com.draratix.android.sdk.utility;

import com.draratix.android.sdk.webview.JavascriptEvaluator;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dispatches a [CustomEvent] in a web view.
 *
 * @property eventName a [String], the name of the [CustomEvent] that is dispatched
 * @property detail a [String] passed as the detail of the event
 * @property webView the evaluator into which the JavaScript dispatching the event is passed
 */
@DebugMetadata(c = "com.draratix.android.sdk.utility.CustomEventHandlerKt$sendCustomEvent$2", f = "CustomEventHandler.kt", l = {}, m = "invokeSuspend")
public final class SendCustomEventJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String eventName;
    public final String detail;
    public final JavascriptEvaluator webView;

    public SendCustomEventJob(JavascriptEvaluator webView, String eventName, String detail, Continuation<? super SendCustomEventJob> completion) {
        super(2, (Continuation)completion);
        this.webView = webView;
        this.eventName = eventName;
        this.detail = detail;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return  (Continuation<Unit>)(Continuation)(new SendCustomEventJob(this.webView, this.eventName, this.detail, (Continuation)completion));
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        return ((SendCustomEventJob)(Object)this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        this.webView.evaluateJavascript("window.dispatchEvent(new CustomEvent(" + toJsString(this.eventName) + ", { detail: " + toJsString(this.detail) + " }));");
        return Unit.INSTANCE;
    }

    // Renders a value as a quoted JavaScript string literal.
    private static String toJsString(String value) {
        return JSONObject.quote(String.valueOf(value))
                .replace(String.valueOf((char) 0x2028), "\\u2028")
                .replace(String.valueOf((char) 0x2029), "\\u2029");
    }
}
