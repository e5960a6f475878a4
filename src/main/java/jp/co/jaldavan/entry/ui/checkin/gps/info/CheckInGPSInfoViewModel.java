/*
 * Backs the GPS check-in information screen: it answers the dialog button callbacks and sends
 * one-shot Action events through a channel bound to the ViewModel's scope. Confirming sends the
 * shared Confirm event, while cancelling does nothing, so only the confirm callback produces an
 * event here. OpenPrivacyPolicy and OpenSupportSite each carry a URL and compare by value, so two
 * events with the same URL are equal and hash alike. The constructor also keeps an
 * AppPropertiesStorage, checked for null. The CoroutineLauncher methods null-check their arguments
 * and forward to the injected launcher.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;


import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import event.DialogButtonListener;
import event.EventChannel;
import event.ViewEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;


import storage.AppPropertiesStorage;


public final class CheckInGPSInfoViewModel extends ViewModel implements DialogButtonListener, CoroutineLauncher {
    public final AppPropertiesStorage appProperties;
    public final EventChannel<Action> actions;

    public final CoroutineLauncher delegate;

    public CheckInGPSInfoViewModel(
        AppPropertiesStorage appPropertiesStorage,
        ScopeLauncherImpl delegate
    ) {
        // Only this argument is null-checked. delegate is stored as given.
        Intrinsics.checkNotNullParameter(appPropertiesStorage, "appPropertiesStorage");
        this.appProperties = appPropertiesStorage;
        this.delegate = delegate;
        // Created last and bound to viewModelScope, which is cancelled when this ViewModel is
        // cleared.
        this.actions = new EventChannel<>(ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final Job launchInLifecycle(LifecycleOwner lifecycleScope, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(lifecycleScope, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        return delegate.launchInLifecycle(lifecycleScope, block);
    }

    @Override
    public final void onConfirm() {
        // Sends the singleton Confirm, so observers receive the same instance each time and can
        // match it by reference.
        actions.send(Action.Confirm.INSTANCE);
    }

    @Override
    public final Job launch(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>"); Intrinsics.checkNotNullParameter(context, "context"); Intrinsics.checkNotNullParameter(start, "start"); Intrinsics.checkNotNullParameter(block, "block");
        return delegate.launch(coroutineScope, context, start, block);
    }

    @Override
    public final <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        return delegate.asLiveData(flow, coroutineScope);
    }

    @Override
    public final Job launchWithLoading(CoroutineScope coroutineScope, MutableLiveData<Boolean> isLoading, long delayMillis, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>"); Intrinsics.checkNotNullParameter(isLoading, "isLoading"); Intrinsics.checkNotNullParameter(context, "context"); Intrinsics.checkNotNullParameter(start, "start"); Intrinsics.checkNotNullParameter(block, "block");
        return delegate.launchWithLoading(coroutineScope, isLoading, delayMillis, context, start, block);
    }

    /**
     * Cancel is a no-op: no Action is sent, so observers of actions never see a cancel.
     */
    @Override
    public final void onCancel() {}

    /** One-shot UI events. */
    public abstract static class Action implements ViewEvent {
        /** Opens the privacy policy at the given URL. */
        public static final class OpenPrivacyPolicy extends Action {
            public final String privacyPolicyUrl;

            public OpenPrivacyPolicy(String privacyPolicyUrl) {
                this.privacyPolicyUrl = privacyPolicyUrl;
            }

            @Override
            public final boolean equals(Object o) {
                // Equality rests only on the URL. Intrinsics.areEqual treats two null URLs as
                // equal, and a null URL against a non-null one as different.
                if (this == o) return true;
                if (!(o instanceof OpenPrivacyPolicy)) return false;
                OpenPrivacyPolicy other = (OpenPrivacyPolicy) o;
                if (!Intrinsics.areEqual(privacyPolicyUrl, other.privacyPolicyUrl)) return false;
                return true;
            }

            @Override
            public final int hashCode() {
                String url = privacyPolicyUrl;
                // Returns 0 for a null URL. This agrees with equals, which treats all null-URL
                // instances as equal.
                return url == null ? 0 : url.hashCode();
            }

            @Override
            public final String toString() {
                // A null URL renders as OpenPrivacyPolicy(privacyPolicyUrl=null), because
                // StringBuilder appends null as that word.
                return new StringBuilder("OpenPrivacyPolicy(privacyPolicyUrl=").append(privacyPolicyUrl).append(')').toString();
            }
        }

        /** Opens the support site at the given URL. */
        public static final class OpenSupportSite extends Action {
            public final String supportUrl;

            public OpenSupportSite(String supportUrl) {
                this.supportUrl = supportUrl;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof OpenSupportSite)) return false;
                OpenSupportSite other = (OpenSupportSite) o;
                // Same rule as OpenPrivacyPolicy: the URL alone decides equality, and two null
                // URLs count as equal.
                if (!Intrinsics.areEqual(supportUrl, other.supportUrl)) return false;
                return true;
            }

            @Override
            public final int hashCode() {
                String url = supportUrl;
                // Returns 0 for a null URL, in line with equals.
                return url == null ? 0 : url.hashCode();
            }

            @Override
            public final String toString() {
                // A null URL renders as OpenSupportSite(supportUrl=null).
                return new StringBuilder("OpenSupportSite(supportUrl=").append(supportUrl).append(')').toString();
            }
        }

        /** Emitted when the dialog is confirmed. */
        public static final class Confirm extends Action {
            public static final Confirm INSTANCE = new Confirm();
        }
    }
}
