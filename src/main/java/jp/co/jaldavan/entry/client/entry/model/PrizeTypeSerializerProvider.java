/*
 * Supplies, through invoke, the value that PrizeType's lazy holder stores. Each run calls
 * createMarkedEnumSerializer.
 */
package jp.co.jaldavan.entry.client.entry.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the serializer for CheckInExecuteResponseV11.PrizeType.
public final class PrizeTypeSerializerProvider extends Lambda implements Function0 {
	public static final PrizeTypeSerializerProvider INSTANCE = new PrizeTypeSerializerProvider();

	public PrizeTypeSerializerProvider() {
		super(0);
	}

	@Override
	public final Object invoke() {
		// Names pair with values() by position, so the order must follow the declaration order.
		// null entries mean no per-constant annotations.
		return EnumsKt.createMarkedEnumSerializer(
			"jp.co.jaldavan.entry.client.entry.model.CheckInExecuteResponseV11.PrizeType",
			CheckInExecuteResponseV11.PrizeType.values(),
			new String[] {"NONE", "PHYSICAL", "DIGITAL"},
			new Annotation[][]{null, null, null});
	}
}
