package jp.co.jaldavan.entry.ui.setting;

import kotlin.jvm.functions.Function1;

import jp.co.jaldavan.entry.client.nas.model.NaUserV2;

// Maps a user to whether a linked id is present.
public final class UserLinkedMapper<I, O> implements Function1<NaUserV2, Boolean> {
    @Override
    public final Boolean invoke(NaUserV2 naUserV2) {
        // A null user and a user without a linked id both map to false.
        return Boolean.valueOf((naUserV2 != null ? naUserV2.linkedId : null) != null);
    }
}
