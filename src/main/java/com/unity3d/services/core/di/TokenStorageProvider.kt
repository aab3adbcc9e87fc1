/*
 * Supplies token storage as a new InMemoryTokenStorage on every invocation, with no registry
 * lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.token.TokenStorage

internal object TokenStorageProvider : Function0<TokenStorage> {
    override fun invoke(): TokenStorage =
        InMemoryTokenStorage()
}
