package jp.co.jaldavan.entry.ui.main.news;

import app.shared.lib.core.databinding.NewsRootBinding;

import b0.m;
import b0.s.b.l;
import b0.s.c.j;
import b0.s.c.k;

/**
 * Binding callback for the news root layout that does no setup; the single shared instance is
 * reused because it holds no state.
 */
public final class EmptyBindingConfigurer extends k implements l<NewsRootBinding, m> {
    public static final EmptyBindingConfigurer INSTANCE = new EmptyBindingConfigurer();

    public EmptyBindingConfigurer() {
        super(1);
    }

    @Override // b0.s.b.l
    public m k(NewsRootBinding newsRootBinding) {
        j.e(newsRootBinding, "it");
        // Returns the unit value because the callback result is ignored.
        return m.a;
    }
}
