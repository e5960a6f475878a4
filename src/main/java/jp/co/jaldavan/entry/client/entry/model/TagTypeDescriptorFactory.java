/*
 * Supplies, as a no-argument function, the enum serializer that SoftTagInfo.TagType's lazy
 * serializer creates on first use.
 */
package jp.co.jaldavan.entry.client.entry.model;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Builds the serializer for SoftTagInfo.TagType once, for its lazy serializer.
 */
public final class TagTypeDescriptorFactory extends Lambda implements Function0 {
    public static final TagTypeDescriptorFactory INSTANCE = new TagTypeDescriptorFactory();

    public TagTypeDescriptorFactory() {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Serial names match values() by position, so "switch-digital", "switch-physical" and
        // "smartphone" map to the three constants in declaration order. Each null row means a
        // constant has no extra annotations. Both arrays must have one entry per constant.
        return EnumsKt.createMarkedEnumSerializer("jp.co.jaldavan.entry.client.entry.model.SoftTagInfo.TagType", SoftTagInfo.TagType.values(), new String[]{"switch-digital", "switch-physical", "smartphone"}, new Annotation[][]{null, null, null});
    }
}
