package jp.co.jaldavan.entry.client.entry.model

import kotlinx.serialization.Serializable

/** A title the user hid from the play history. */
@Serializable
class HiddenTitle(val titleId: String = "")
