/*
 * Zero-argument function that builds the object serializer for the PrizeType.None singleton.
 * PrizeType.None passes INSTANCE to a lazy, which calls invoke the first time the serializer is
 * requested.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.model;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.internal.ObjectSerializer;

public final class NoneDescriptorProvider extends Lambda implements Function0 {
    public static final NoneDescriptorProvider INSTANCE = new NoneDescriptorProvider();

    public NoneDescriptorProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Decoding with this serializer always returns None.INSTANCE, and no annotations are
        // attached.
        return new ObjectSerializer<>("jp.co.jaldavan.entry.ui.checkin.gps.model.PrizeType.None", PrizeType.None.INSTANCE, new Annotation[0]);
    }
}
