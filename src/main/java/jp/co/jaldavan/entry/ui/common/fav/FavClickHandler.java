/*
 * Click callback attached to one Fav button by FavGroupLayout. It receives the new checked state
 * and a toggle operation. It runs the toggle with the login state read at click time. If the group
 * has a listener, it then passes that listener the Fav and the checked state.
 */
package jp.co.jaldavan.entry.ui.common.fav;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import jp.co.jaldavan.entry.ui.common.fav.model.Fav;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavClickHandler extends Lambda implements Function2 {
    public final Function0<Boolean> $isLoggedIn;
    public final Fav $this_apply;
    public final FavGroupLayout this$0;

    public FavClickHandler(Function0<Boolean> isLoggedIn, FavGroupLayout favGroupLayout, Fav fav) {
        super(2);
        this.$isLoggedIn = isLoggedIn;
        this.this$0 = favGroupLayout;
        this.$this_apply = fav;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean isChecked = ((Boolean) obj).booleanValue();
        Function1 toggleOperation = (Function1) obj2;
        Intrinsics.checkNotNullParameter(toggleOperation, "toggleOperation");
        // The toggle runs before the listener hears of the click, and the login state is read
        // again on each click rather than when the button was bound.
        toggleOperation.invoke(this.$isLoggedIn.invoke());
        // The listener is read from the group on each click, so one set after bindFavs still
        // receives clicks; with none set, only the toggle runs.
        Function2 listener = this.this$0.favClickListener;
        if (listener != null) {
            listener.invoke(this.$this_apply, Boolean.valueOf(isChecked));
        }
        return Unit.INSTANCE;
    }
}
