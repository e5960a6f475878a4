package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh on My Page: asks the child view model for a load, as a user's refresh.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyPageChildFragment fragment;

    public RefreshListener(MyPageChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Asks for a load with false. The view model is fetched from the fragment at each pull,
        // not held here.
        this.fragment.getViewModel().loadData(false);
    }
}
