package jp.co.jaldavan.entry.ui.main.news.favlist;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.s.b.a;
import b0.s.c.j;
import b0.s.c.k;

import w.p.v0;
import w.p.w0;

/* index 0 takes the activity's store, index 1 the store of the owner the producer returns. */
public final class ViewModelStoreSupplier extends k implements a {
    /**
     * 0 reads the store from the fragment's activity and 1 reads it from the owner its producer
     * returns; any other value throws.
     */
    public final int index;
    public final Object owner;

    public ViewModelStoreSupplier(int i, Object obj) {
        super(0);
        this.index = i;
        this.owner = obj;
    }

    @Override // b0.s.b.a
    public final Object d() {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                // In mode 1 the owner must be a producer whose result is a ViewModelStoreOwner, or
                // the casts fail.
                v0 viewModelStore = ((w0) ((a) this.owner).d()).getViewModelStore();
                j.d(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
            throw null;
        }
        // In mode 0 the owner must be an attached Fragment, or the cast or requireActivity throws.
        ComponentActivity requireActivity = ((Fragment) this.owner).requireActivity();
        j.d(requireActivity, "requireActivity()");
        v0 viewModelStore2 = requireActivity.getViewModelStore();
        j.d(viewModelStore2, "requireActivity().viewModelStore");
        return viewModelStore2;
    }
}
