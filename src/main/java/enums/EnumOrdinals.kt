package enums

/**
 * The small enums the views read from their XML attributes (the fav button's style, the price's
 * size), held as numbers: value n + 1 stands for the constant of ordinal n.
 */
object EnumOrdinals {
    /** The [count] values of an enum, in order. */
    @JvmStatic
    fun values(count: Int) = IntArray(count) { it + 1 }

    /**
     * The inverse of values: value 1 gives ordinal 0, value 3 gives ordinal 2.
     */
    @JvmStatic
    fun ordinal(value: Int) = value - 1
}
