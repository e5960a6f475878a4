/*
 * Builds the polymorphic serializer that the lazy in UserLocationStatus requests on first use.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.model;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class UserLocationStatusDescriptorProvider extends Lambda implements Function0 {
    public static final UserLocationStatusDescriptorProvider INSTANCE = new UserLocationStatusDescriptorProvider();

    public UserLocationStatusDescriptorProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only Located is registered, paired by position with its $serializer. The singleton
        // states appear in neither array, so only Located values pass through this serializer.
        return new SealedClassSerializer<UserLocationStatus>("jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus", Reflection.getOrCreateKotlinClass(UserLocationStatus.class), new KClass[]{Reflection.getOrCreateKotlinClass(UserLocationStatus.Located.class)}, new KSerializer[]{UserLocationStatus.Located.$serializer.INSTANCE}, new Annotation[0]);
    }
}
