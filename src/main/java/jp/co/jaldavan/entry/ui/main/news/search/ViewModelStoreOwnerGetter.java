/*
 * Adapts the FragmentGetter to the type expected for the lazy owner by casting its result to
 * ViewModelStoreOwner when the lazy first runs.
 */
package jp.co.jaldavan.entry.ui.main.news.search;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerGetter extends Lambda implements Function0 {
    public final Function0 getter;

    public ViewModelStoreOwnerGetter(FragmentGetter getter) {
        super(0);
        this.getter = getter;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the getter returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) getter.invoke();
    }
}
