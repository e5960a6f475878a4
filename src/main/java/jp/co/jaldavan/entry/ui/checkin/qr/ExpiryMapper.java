/*
 * Extracts expiresAt from a CheckInStatus for Transformations.map. A null status makes the field
 * access throw a NullPointerException.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import status.CheckInStatus;

public final class ExpiryMapper extends Lambda implements Function1 {
    public static final ExpiryMapper INSTANCE = new ExpiryMapper();

    public ExpiryMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((CheckInStatus)obj).expiresAt;
    }
}
