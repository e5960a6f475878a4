package jp.co.jaldavan.entry.ui.main.news.search

import kotlinx.serialization.json.JsonBuilder

/** The JSON settings of the preview list handed to the preview carousel: unknown keys are skipped. */
object JsonBuilderConfig : (JsonBuilder) -> Unit {
    /**
     * Without this, a key the model does not declare makes decoding throw.
     */
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
