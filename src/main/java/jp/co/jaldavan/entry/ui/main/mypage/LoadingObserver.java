/*
 * Reacts to a Boolean from isNasAvailable. Only on true does it run loadData(false); null and
 * false do nothing.
 */
package jp.co.jaldavan.entry.ui.main.mypage;

import kotlin.jvm.internal.Lambda;


public final class LoadingObserver extends Lambda implements kotlin.jvm.functions.Function1 {

    public final MyPageChildFragment fragment;

    public LoadingObserver(MyPageChildFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        if (o != null && (Boolean) o) {
            MyPageChildFragment target = this.fragment;
            // This removes every observer the fragment's view lifecycle holds on isNasAvailable,
            // so a later true does not trigger another load.
            target.getViewModel().isNasAvailable().removeObservers(target.getViewLifecycleOwner());
            target.getViewModel().loadData(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
