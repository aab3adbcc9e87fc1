/*
 * Answers a web view's navigation questions by sending named events with an argument map through
 * the wrapped EventPublisher and reading the reply as a string. The event publishing and coroutine
 * scope members are delegated to the constructor arguments. The two navigation checks parse the
 * reply into a NavigationDecision and log it, while the window open check returns the raw reply.
 */
package com.draratix.android.sdk.utility

import com.draratix.android.sdk.presentation.EventPublisher
import com.draratix.android.sdk.utility.NavigationDecisionParserKt.parseNavigationDecision
import kotlinx.coroutines.CoroutineScope

/**
 * Bridge that wraps an [EventPublisher] and asks it for navigation decisions.
 */
internal class WebEventBridge(
    private val eventPublisher: EventPublisher,
    val scope: CoroutineScope
): EventPublisher by eventPublisher, NavigationHandler, CoroutineScope by scope {
    override fun shouldRedirectURL(url: String, mimeType: String): NavigationDecision {
        val arguments = mapOf("url" to url, "mimeType" to mimeType)

        // The cast throws if the publisher replies with null or a non-string. Only
        // windowOpenAttempt accepts a null reply.
        val decisionString = sendEvent("shouldRedirectURL", arguments) as String
        val decision = parseNavigationDecision(decisionString)
        DraraTixLog.d("shouldRedirectURL returned with ${decision.decision}")
        return decision
    }

    override fun urlNavigationAttempt(url: String, urlTriggeredInMainFrame: Boolean): NavigationDecision {
        val arguments = mapOf("url" to url, "isMainFrame" to urlTriggeredInMainFrame)

        val decisionString = sendEvent("urlNavigationAttempt", arguments) as String
        val decision = parseNavigationDecision(decisionString)
        DraraTixLog.d("urlNavigationAttempt returned with ${decision.decision}")
        return decision
    }

    override fun windowOpenAttempt(url: String): String? {
        val arguments = mapOf("url" to url)

        return sendEvent("windowOpenAttempt", arguments) as String?
    }
}
