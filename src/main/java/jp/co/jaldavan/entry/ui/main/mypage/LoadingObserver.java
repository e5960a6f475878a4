package jp.co.jaldavan.entry.ui.main.mypage;

import gp.l_2;

import so.v_2;

/**
 * Waits for isNasAvailable to become true, then starts one load. A null or false value is ignored.
 */
public final class LoadingObserver extends l_2 implements fp.l_2 {

    public final MyPageChildFragment fragment;

    public LoadingObserver(MyPageChildFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object T(Object o) {
        if (o != null && (Boolean) o) {
            MyPageChildFragment target = this.fragment;
            // The observer is removed before loading, so later true values do not trigger extra
            // loads.
            target.getViewModel().isNasAvailable.removeObservers(target.getViewLifecycleOwner());
            target.getViewModel().loadData(false);
        }
        return v_2.a;
    }
}
