/*
 * Gives the account page of the login pager a coroutine scope. Every coroutine launched on this
 * view model runs in the context the injected provider returns, which is fetched again on each
 * access.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager.account;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

import coroutine.CoroutineContextProvider;

import kotlin.coroutines.CoroutineContext;

public final class AccountViewModel extends ViewModel implements CoroutineScope {
    public final CoroutineContextProvider dependencies;

    public AccountViewModel(CoroutineContextProvider coroutineContextProvider) {
        dependencies = coroutineContextProvider;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return dependencies.getCoroutineContext();
    }
}
