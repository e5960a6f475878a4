/*
 * Store search screen host: it inflates the search layout by data binding and makes this activity
 * the binding's lifecycle owner.
 */
package jp.co.jaldavan.entry.ui.main.store.search;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.shared.common.ui.main.store.search.BaseActivity;

import com.nintendo.znej.R;

/**
 * ストア検索画面Activity
 */
public final class SearchActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding storeSearchActivityBinding = DataBindingUtil.setContentView(this, R.layout.store_search_activity);
        // Without a lifecycle owner, LiveData expressions in the layout would not be observed, and
        // bound views would not refresh.
        storeSearchActivityBinding.setLifecycleOwner(this);
    }
}
