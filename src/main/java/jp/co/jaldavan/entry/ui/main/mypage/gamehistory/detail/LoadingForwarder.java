/*
 * Casts each value it receives in d to Boolean and passes it to the mediator's l; the detail view
 * model registers it for isLoadingMore.
 */
package jp.co.jaldavan.entry.ui.main.mypage.gamehistory.detail;

import w.p.g0;
import w.p.j0;

public final class LoadingForwarder<T> implements j0 {
    public final g0 mediator;

    @Override
    public void d(Object t) {
        this.mediator.l((Boolean) t);
    }

    public LoadingForwarder(g0 mediator) {
        this.mediator = mediator;
    }
}
