/*
 * Zero-argument callback that stores the target node's collected focus properties into a shared
 * holder, so refreshFocusProperties can read the result after running it inside observeReads.
 */
package androidx.compose.ui.focus;

import focus.FocusProperties;

import functions.Function0;

import runtime.Lambda;
import runtime.ObjectRef;

import core.Unit;

public final class FocusPropertiesCollector extends Lambda implements Function0 {
    public final ObjectRef<FocusProperties> $propertiesHolder;
    public final FocusTargetModifierNode $node;

    public FocusPropertiesCollector(ObjectRef<FocusProperties> objectRef, FocusTargetModifierNode focusTargetModifierNode) {
        super(0);
        this.$propertiesHolder = objectRef;
        this.$node = focusTargetModifierNode;
    }

    @Override
    public final Object invoke() {
        // Writes through the ObjectRef because the callback itself can only return Unit.
        this.$propertiesHolder.element = this.$node.collectFocusProperties();
        return Unit.INSTANCE;
    }
}
