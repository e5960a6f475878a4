package qf

/** Shares a page with other apps; the store search holds one but shares nothing. */
class Sharer
