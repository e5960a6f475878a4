package jp.co.jaldavan.entry.client.nas.model

/** The account service's user, as signed in. */
class NaUserV2(@JvmField val id: String, @JvmField val nickname: String?)
