package jp.co.jaldavan.entry.client.entry.news.model

import kotlinx.serialization.Serializable

/** Element of NotificationListResponse; no member of it is read yet, so it declares none. */
@Serializable
class Notification
