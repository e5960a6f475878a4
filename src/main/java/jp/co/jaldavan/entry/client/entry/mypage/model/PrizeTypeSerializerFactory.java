/*
 * invoke returns a4.a_2.r's result for CheckInEventV12.PrizeType, given its qualified name,
 * values() and the names NONE, PHYSICAL, DIGITAL in matching order.
 */
package jp.co.jaldavan.entry.client.entry.mypage.model;

import java.lang.annotation.Annotation;

import jo.a_2;

import ko.l_2;

public final class PrizeTypeSerializerFactory extends l_2 implements a_2 {
    public static final PrizeTypeSerializerFactory INSTANCE = new PrizeTypeSerializerFactory();

    public PrizeTypeSerializerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return a4.a_2.r("jp.co.jaldavan.entry.client.entry.mypage.model.CheckInEventV12.PrizeType", CheckInEventV12.PrizeType.values(), new String[]{"NONE", "PHYSICAL", "DIGITAL"}, new Annotation[][]{null, null, null});
    }
}
