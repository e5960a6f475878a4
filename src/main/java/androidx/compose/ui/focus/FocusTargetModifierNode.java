/*
 * Focus target node that tracks its own FocusState and reacts to lifecycle callbacks. On reset it
 * recomputes properties and invalidates the target only when the state changed. On detach it
 * either clears focus through the owner or drops focus-event registrations held by ancestor nodes.
 * Both ancestor walks start at this node's parent inside its own layout node, then visit each
 * ancestor layout node from its tail, skipping a whole layout node when its head's aggregate kind
 * set shows no matching node. The singleton element creates the node and keeps the same node on
 * update.
 */
package androidx.compose.ui.focus;

import focus.FocusEventModifierNode;
import focus.FocusProperties;
import focus.FocusPropertiesImpl;
import focus.FocusPropertiesModifierNode;
import focus.FocusState;
import focus.FocusTransactionsKt;

import runtime.Intrinsics;
import runtime.ObjectRef;

import modifier.ObserverModifierNode;

import node.DelegatableNodeKt;
import node.FocusTargetNode;
import node.LayoutNode;
import node.ModifierNodeElement;
import node.NodeChain;
import node.ObserverNodeKt;

import ui.Modifier;

public final class FocusTargetModifierNode extends Modifier.Node implements FocusTargetNode, ObserverModifierNode {

    /**
     * Starts Inactive; onDetach, onReset and refreshFocusProperties all branch on this value.
     */
    public FocusState focusState = FocusState.Inactive;

    /**
     * Stateless element: identity equality and a constant hash make every use compare equal, so
     * update keeps the existing node.
     */
    public static final class FocusTargetModifierElement extends ModifierNodeElement {

        public static final FocusTargetModifierElement INSTANCE = new FocusTargetModifierElement();

        private FocusTargetModifierElement() {
        }

        @Override
        public final Modifier.Node create() {
            return new FocusTargetModifierNode();
        }

        @Override
        public final int hashCode() {
            return 1739042953;
        }

        @Override
        public final boolean equals(Object other) {
            return other == this;
        }

        @Override
        public final Modifier.Node update(Modifier.Node node) {
            // Returns the same node untouched, since the element carries no parameters to copy.
            FocusTargetModifierNode targetNode = (FocusTargetModifierNode) node;
            Intrinsics.checkNotNullParameter(targetNode, "node");
            return targetNode;
        }
    }

    @Override
    public final void onReset() {
        // Captured before the refresh so that a change made during it can be detected;
        // invalidation is skipped when the state is unchanged.
        FocusState old = this.focusState;
        refreshFocusProperties();
        if (!Intrinsics.areEqual(old, this.focusState)) {
            FocusTransactionsKt.invalidateFocusTarget(this);
        }
    }

    @Override
    public final void onDetach() {
        FocusState oldFocusState = this.focusState;
        // Active or Captured fall through to clearing focus through the owner; ActiveParent clears
        // ancestor focus events and resets to Inactive; Inactive only clears focus events; any
        // other state does nothing.
        if (oldFocusState != FocusState.Active && oldFocusState != FocusState.Captured) {
            if (oldFocusState == FocusState.ActiveParent) {
                clearFocusEvents();
                this.focusState = FocusState.Inactive;
                return;
            } else {
                if (oldFocusState == FocusState.Inactive) {
                    clearFocusEvents();
                    return;
                }
                return;
            }
        }
        DelegatableNodeKt.requireOwner(this).getFocusOwner().clearFocus(true);
    }

    /**
     * Walks from this node's parent along the chain, then through each ancestor layout node
     * starting at its tail. It applies every properties node onto one FocusPropertiesImpl.
     */
    public final FocusPropertiesImpl collectFocusProperties() {
        FocusPropertiesImpl localProperties = new FocusPropertiesImpl();
        Modifier.Node current = this.self;
        // Precondition: the node must be attached, because the walk reads its parent links and its
        // owning layout node.
        if (!current.isAttached) {
            throw new IllegalStateException("Check failed.".toString());
        }
        Modifier.Node node = current.parent;
        LayoutNode nearestParent = DelegatableNodeKt.requireLayoutNode(this);
        while (nearestParent != null) {
            // Mask 3072 is bit 1024 plus bit 2048; when the head's aggregate set has neither, no
            // node in this layout node can match and its chain is skipped.
            if ((nearestParent.nodes.head.aggregateChildKindSet & 3072) != 0) {
                while (node != null) {
                    int kindSet = node.kindSet;
                    if ((kindSet & 3072) != 0) {
                        // A node carrying bit 1024 ends the collection.
                        if ((kindSet & 1024) != 0) {
                            return localProperties;
                        }
                        // Any other node with a bit from the mask but without bit 1024 must be a
                        // properties node, otherwise the walk fails; nodes are applied nearest
                        // first.
                        if (!(node instanceof FocusPropertiesModifierNode)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        ((FocusPropertiesModifierNode) node).applyFocusProperties(localProperties);
                    }
                    node = node.parent;
                }
            }
            nearestParent = nearestParent.getParent();
            NodeChain nodes;
            // Continues at the tail of the next ancestor's chain; a null parent ends both loops.
            node = (nearestParent == null || (nodes = nearestParent.nodes) == null) ? null : nodes.tail;
        }
        return localProperties;
    }

    public final void refreshFocusProperties() {
        FocusState state = this.focusState;
        // Only a focused node is checked; for any other state nothing is collected.
        if (state == FocusState.Active || state == FocusState.Captured) {
            ObjectRef<FocusProperties> properties = new ObjectRef<>();
            ObserverNodeKt.observeReads(this, new FocusPropertiesCollector(properties, this));
            FocusProperties focusProperties = properties.element;
            // Still null only if the callback never ran; the helper throws, so the throw null is
            // never reached.
            if (focusProperties == null) {
                Intrinsics.throwUninitializedPropertyAccessException("focusProperties");
                throw null;
            }
            // A focused node whose properties no longer allow focus gives it up through the owner.
            if (!focusProperties.getCanFocus()) {
                DelegatableNodeKt.requireOwner(this).getFocusOwner().clearFocus(true);
            }
        }
    }

    public final void clearFocusEvents() {
        Modifier.Node current = this.self;
        if (!current.isAttached) {
            throw new IllegalStateException("Check failed.".toString());
        }
        Modifier.Node node = current.parent;
        LayoutNode nearestParent = DelegatableNodeKt.requireLayoutNode(this);
        while (nearestParent != null) {
            // Mask 5120 is bit 1024 plus bit 4096. Unlike collectFocusProperties, a node carrying
            // bit 1024 is skipped rather than ending the walk, so every ancestor layout node up to
            // the root is visited.
            if ((nearestParent.nodes.head.aggregateChildKindSet & 5120) != 0) {
                while (node != null) {
                    int kindSet = node.kindSet;
                    if ((kindSet & 5120) != 0 && (kindSet & 1024) == 0) {
                        // Matching nodes must be focus event nodes; each one is removed from the
                        // owner's focus events.
                        if (!(node instanceof FocusEventModifierNode)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        DelegatableNodeKt.requireOwner(this).getFocusOwner().removeFocusEvent((FocusEventModifierNode) node);
                    }
                    node = node.parent;
                }
            }
            nearestParent = nearestParent.getParent();
            NodeChain nodes;
            node = (nearestParent == null || (nodes = nearestParent.nodes) == null) ? null : nodes.tail;
        }
    }
}
