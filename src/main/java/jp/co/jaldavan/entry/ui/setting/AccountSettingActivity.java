/*
 * Account settings screen host: it inflates the settings layout by data binding with this activity
 * as lifecycle owner. It passes key presses to the base class unchanged.
 */
package jp.co.jaldavan.entry.ui.setting;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import base.BaseActivity;

import jp.co.jaldavan.entry.R;

/**
 * アカウント設定画面Activity
 */
public final class AccountSettingActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding myPageSetActivityBinding = DataBindingUtil.setContentView(this, R.layout.my_page_set_activity);
        myPageSetActivityBinding.setLifecycleOwner(this);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return super.onKeyDown(i, keyEvent);
    }
}
