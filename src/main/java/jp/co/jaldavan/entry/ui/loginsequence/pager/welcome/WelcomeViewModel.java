/*
 * Gives the welcome page of the login pager a coroutine scope and nothing else. Its context is
 * whatever the injected provider returns each time getCoroutineContext is called.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager.welcome;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

import coroutine.CoroutineContextProvider;

import kotlin.coroutines.CoroutineContext;

public final class WelcomeViewModel extends ViewModel implements CoroutineScope {
    public final CoroutineContextProvider dependencies;

    public WelcomeViewModel(CoroutineContextProvider coroutineContextProvider) {
        dependencies = coroutineContextProvider;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return dependencies.getCoroutineContext();
    }
}
