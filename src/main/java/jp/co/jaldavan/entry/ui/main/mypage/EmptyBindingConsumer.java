/*
 * Stateless no-op callback for a view binding inflation that needs no setup: invoke ignores the
 * binding and returns Unit.
 */
package jp.co.jaldavan.entry.ui.main.mypage;

import jp.co.jaldavan.entry.ui.databinding.MyPageRootFragmentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 別に何もしない。
public final class EmptyBindingConsumer extends Lambda<Unit>
        implements Function1<MyPageRootFragmentBinding, Unit> {
    /**
     * One shared instance serves every caller because the object holds no state.
     */
    public static final EmptyBindingConsumer INSTANCE = new EmptyBindingConsumer();

    public EmptyBindingConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(MyPageRootFragmentBinding binding) {
        return Unit.INSTANCE;
    }
}
