/*
 * Builds the polymorphic serializer for StorePickupDetail each time it is invoked, pairing the
 * subclasses Data and Id with their own serializers by array position. StorePickupDetail hands the
 * single INSTANCE to a lazy holder, so invoke runs when the serializer is first requested. The
 * serial name in each subclass descriptor identifies which subclass was encoded.
 */
package jp.co.jaldavan.entry.ui.main.store.productlist.model;

import kotlinx.serialization.SealedClassSerializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.reflect.KClass;

public final class SerializersProvider extends Lambda implements Function0 {
    public static final SerializersProvider INSTANCE = new SerializersProvider();

    public SerializersProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Entry i of the KClass array belongs with entry i of the KSerializer array, so the two
        // arrays must stay in the same order.
        SealedClassSerializer<Object> serializer = new SealedClassSerializer<>("jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupDetail", Reflection.getOrCreateKotlinClass(StorePickupDetail.class), new KClass[]{Reflection.getOrCreateKotlinClass(StorePickupDetail.Data.class), Reflection.getOrCreateKotlinClass(StorePickupDetail.Id.class)}, new KSerializer[]{StorePickupDetail.Data.$serializer.INSTANCE, StorePickupDetail.Id.$serializer.INSTANCE}, new Annotation[0]);
        return serializer;
    }
}
