package jp.co.jaldavan.entry.ui.setting;

import androidx.arch.core.util.Function;

import jp.co.jaldavan.entry.client.nas.model.NaUserV2;

// Maps a user to whether a linked id is present.
public final class UserLinkedMapper<I, O> implements Function<NaUserV2, Boolean> {
    @Override
    public final Boolean apply(NaUserV2 naUserV2) {
        // A null user and a user without a linked id both map to false.
        return Boolean.valueOf((naUserV2 != null ? naUserV2.linkedId : null) != null);
    }
}
