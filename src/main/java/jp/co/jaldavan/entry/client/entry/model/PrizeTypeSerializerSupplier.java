/*
 * Supplier that PrizeType's lazy field calls to build the enum's serializer.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.lang.annotation.Annotation;

public final class PrizeTypeSerializerSupplier extends Lambda implements Function0 {
    public static final PrizeTypeSerializerSupplier INSTANCE = new PrizeTypeSerializerSupplier();

    public PrizeTypeSerializerSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Serial names and the null per-constant annotation slots line up with values() order, so
        // each constant serializes under its own name.
        return EnumsKt.createMarkedEnumSerializer("jp.co.jaldavan.entry.client.entry.model.CheckInEventV12.PrizeType", CheckInEventV12.PrizeType.values(), new String[]{"NONE", "PHYSICAL", "DIGITAL"}, new Annotation[][]{null, null, null});
    }
}
