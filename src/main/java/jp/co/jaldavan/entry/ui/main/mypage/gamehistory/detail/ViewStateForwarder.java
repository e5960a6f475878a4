/*
 * Takes each ViewState received in d and passes that state's showsProgress flag to the mediator's
 * l; the detail view model registers it for its state holder.
 */
package jp.co.jaldavan.entry.ui.main.mypage.gamehistory.detail;

import w.p.g0;
import w.p.j0;

public final class ViewStateForwarder<T> implements j0 {
    public final g0 mediator;

    // The initial and first-loading states leave the progress flag untouched.
    @Override
    public void d(Object t) {
        GameHistoryDetailViewModel.ViewState state = (GameHistoryDetailViewModel.ViewState) t;
        if (state != null) {
            if (state == GameHistoryDetailViewModel.ViewState.INITIAL_STATE
                    || state == GameHistoryDetailViewModel.ViewState.FIRST_LOADING) {
                return;
            }
        }
        // For example, ADDITIONAL_LOADING passes true, while DONE, FINISH or BLANK_PAGE pass
        // false.
        this.mediator.l(state.showsProgress);
    }

    public ViewStateForwarder(g0 mediator) {
        this.mediator = mediator;
    }
}
