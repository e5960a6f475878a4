package jp.co.jaldavan.entry.ui.main.home.directdetail;

import androidx.compose.runtime.Composer;

import base.DirectDetailArgs;

import jp.co.jaldavan.entry.ui.common.fav.FavViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The detail's composable body inside the scaffold: the page of the direct the fragment was opened
 * with, on the fragment's view model.
 */
public final class DirectDetailContent extends Lambda implements Function2 {
    public final DirectDetailFragment fragment;

    public DirectDetailContent(DirectDetailFragment fragment) {
        // Two arguments: the composer and the change flags.
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed since the last composition: skip this group
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The args and both view models are read through the fragment's delegates on each
            // composition, so the fragment's arguments must be in place. The final 0 passes no
            // change flags down.
            DirectDetailPageKt.DirectDetailPage(((DirectDetailArgs) fragment.navArgs$delegate.getValue()).params, (DirectDetailViewModel) fragment.directDetailViewModel$delegate.getValue(), (FavViewModel) fragment.favViewModel$delegate.getValue(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
