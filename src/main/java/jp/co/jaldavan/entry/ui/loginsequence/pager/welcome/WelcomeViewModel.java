package jp.co.jaldavan.entry.ui.loginsequence.pager.welcome;

import androidx.lifecycle.ViewModel;

import scope.ScopeOwner;

import provider.CoroutineContextProvider;

import coroutines.CoroutineContext;

/**
 * Scope comes straight from the injected provider; this model holds no other state.
 */
public final class WelcomeViewModel extends ViewModel implements ScopeOwner {
    public final CoroutineContextProvider dependencies;

    public WelcomeViewModel(CoroutineContextProvider coroutineContextProvider) {
        dependencies = coroutineContextProvider;
    }

    @Override
    public final CoroutineContext getScope() {
        return dependencies.getScope();
    }
}
