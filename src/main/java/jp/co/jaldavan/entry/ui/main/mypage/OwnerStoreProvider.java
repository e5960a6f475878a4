package jp.co.jaldavan.entry.ui.main.mypage;

import gp.l_2;

import so.f_2;

/**
 * Reads the ViewModelStore from the lazily resolved owner. Reading it resolves the lazy value.
 */
public final class OwnerStoreProvider extends l_2 implements fp.a_2 {

    public final f_2 owner;

    public OwnerStoreProvider(f_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ah.e_2.b(this.owner, "owner.viewModelStore");
    }
}
