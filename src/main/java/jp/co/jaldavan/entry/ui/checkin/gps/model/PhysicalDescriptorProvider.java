/*
 * Zero-argument function that builds the object serializer for the PrizeType.Physical singleton.
 * PrizeType.Physical hands INSTANCE to a lazy, which runs invoke on the first serializer request.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.model;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.internal.ObjectSerializer;

public final class PhysicalDescriptorProvider extends Lambda implements Function0 {
    public static final PhysicalDescriptorProvider INSTANCE = new PhysicalDescriptorProvider();

    public PhysicalDescriptorProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // This serializer always decodes to Physical.INSTANCE and carries no annotations.
        return new ObjectSerializer<>("jp.co.jaldavan.entry.ui.checkin.gps.model.PrizeType.Physical", PrizeType.Physical.INSTANCE, new Annotation[0]);
    }
}
