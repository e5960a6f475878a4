/*
 * Hosts the store search screen by inflating its layout through data binding.
 */
package jp.co.jaldavan.entry.ui.main.store.search;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import jp.co.jaldavan.entry.R;

import fj.StoreSearchActivityBinding;

import base.BaseActivity;

public final class StoreSearchActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        // The binding is used only to set the lifecycle owner, which lets LiveData expressions in
        // the layout refresh the views; the binding itself is not kept.
        super.onCreate(bundle);
        ((StoreSearchActivityBinding) DataBindingUtil.setContentView(this, R.layout.store_search_activity)).setLifecycleOwner(this);
    }
}
