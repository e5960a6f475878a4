/*
 * Maps a Children value to a Boolean for Transformations.map. The result is true only when the
 * object and its list are both non-null and the list is not empty.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import jp.co.jaldavan.entry.ui.checkin.qr.data.Children;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChildrenPresenceMapper extends Lambda implements Function1 {
    public static final ChildrenPresenceMapper INSTANCE = new ChildrenPresenceMapper();

    public ChildrenPresenceMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Children children = (Children) obj;
        return (children != null && children.getChildren() != null) && !children.getChildren().isEmpty();
    }
}
