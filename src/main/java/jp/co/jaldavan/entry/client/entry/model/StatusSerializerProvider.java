/*
 * Supplies, through invoke, the value that the lazy holder in Status stores. Each run calls
 * createMarkedEnumSerializer.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the serializer for CheckInReceivePrizeResponse.Status.
public final class StatusSerializerProvider extends Lambda implements Function0 {
	public static final StatusSerializerProvider INSTANCE = new StatusSerializerProvider();

	public StatusSerializerProvider() {
		super(0);
	}

	@Override
	public final Object invoke() {
		// Names pair with values() by position, so the order must follow the declaration order.
		// The four null entries mean no per-constant annotations.
		return EnumsKt.createMarkedEnumSerializer("jp.co.jaldavan.entry.client.entry.model.CheckInReceivePrizeResponse.Status",
			CheckInReceivePrizeResponse.Status.values(),
			new String[]{"SUCCESS", "DUPLICATE", "OUT_OF_PERIOD", "NOT_ACHIEVED"},
			new Annotation[][]{null, null, null, null});
	}
}
