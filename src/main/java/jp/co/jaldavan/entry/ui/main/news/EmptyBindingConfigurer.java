/*
 * Shared no-op binding callback: it accepts the inflated news root binding, sets nothing on it and
 * returns Unit, so inflation needs no extra setup.
 */
package jp.co.jaldavan.entry.ui.main.news;

import jp.co.jaldavan.entry.ui.databinding.NewsRootBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyBindingConfigurer extends Lambda<Unit> implements Function1<NewsRootBinding, Unit> {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final EmptyBindingConfigurer INSTANCE = new EmptyBindingConfigurer();

    public EmptyBindingConfigurer() {
        super(1);
    }

    @Override
    public Unit invoke(NewsRootBinding newsRootBinding) {
        Intrinsics.checkNotNullParameter(newsRootBinding, "it");
        return Unit.INSTANCE;
    }
}
