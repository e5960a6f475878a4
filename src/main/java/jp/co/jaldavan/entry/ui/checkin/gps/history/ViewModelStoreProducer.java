package jp.co.jaldavan.entry.ui.checkin.gps.history;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.s.b.a;
import b0.s.c.j;
import b0.s.c.k;

import w.p.v0;
import w.p.w0;

public final class ViewModelStoreProducer extends k implements a {
    // 0: store of the hosting activity, 1: store of the owner returned by the wrapped producer
    public final int id;
    public final Object target;

    public ViewModelStoreProducer(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }

    /**
     * Id 0 takes the store from the activity; id 1 asks the wrapped producer for its owner first,
     * which must implement w0.
     */
    @Override
    public final Object d() {
        int i = this.id;
        if (i == 0) {
            // requireActivity throws if the fragment is not attached, so this works only while the
            // fragment is attached.
            ComponentActivity requireActivity = ((Fragment) this.target).requireActivity();
            j.d(requireActivity, "requireActivity()");
            v0 viewModelStore = requireActivity.getViewModelStore();
            j.d(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        } else if (i == 1) {
            v0 viewModelStore2 = ((w0) ((a) this.target).d()).getViewModelStore();
            j.d(viewModelStore2, "ownerProducer().viewModelStore");
            return viewModelStore2;
        } else {
            throw null;
        }
    }
}
