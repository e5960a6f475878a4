/*
 * Builds the polymorphic serializer for PrizeType when the lazy in PrizeType first asks for it.
 * The subclasses and their serializers are passed as two arrays that pair up by position. Digital
 * uses its own $serializer, while None and Physical get new object serializers that always decode
 * to their INSTANCE singletons.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.model;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class PrizeTypeDescriptorProvider extends Lambda implements Function0 {
    public static final PrizeTypeDescriptorProvider INSTANCE = new PrizeTypeDescriptorProvider();

    public PrizeTypeDescriptorProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Adding a PrizeType case means extending both arrays in the same order; otherwise a class
        // is paired with the wrong serializer.
        return new SealedClassSerializer<PrizeType>("jp.co.jaldavan.entry.ui.checkin.gps.model.PrizeType", Reflection.getOrCreateKotlinClass(PrizeType.class), new KClass[]{Reflection.getOrCreateKotlinClass(PrizeType.Digital.class), Reflection.getOrCreateKotlinClass(PrizeType.None.class), Reflection.getOrCreateKotlinClass(PrizeType.Physical.class)}, new KSerializer[]{PrizeType.Digital.$serializer.INSTANCE, new ObjectSerializer<>("jp.co.jaldavan.entry.ui.checkin.gps.model.PrizeType.None", PrizeType.None.INSTANCE, new Annotation[0]), new ObjectSerializer<>("jp.co.jaldavan.entry.ui.checkin.gps.model.PrizeType.Physical", PrizeType.Physical.INSTANCE, new Annotation[0])}, new Annotation[0]);
    }
}
