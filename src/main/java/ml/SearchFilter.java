package ml;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Combines the favourites with the loading flag: the start page is empty when no favourite is
 * held and nothing is loading.
 */
public final class SearchFilter implements Function3<List<?>, Boolean, Continuation<? super Boolean>, Object> {
    public SearchFilter(Continuation<?> continuation) {
    }

    @Override
    public Object invoke(List<?> items, Boolean loading, Continuation<? super Boolean> continuation) {
        // A null list counts as empty. loading must not be null, because unboxing null throws.
        return (items == null || items.isEmpty()) && !loading;
    }
}
