package unnamed

class in2(list: List<mn2>) : on2() {
    val c: List<mn2> = list

    /**
     * Keys not in c give null. For matching keys, b() must be h12 or the cast throws.
     */
    override fun h(key: mn2): pn2? =
            if (key in c)
                wn2.m(key.b() as h12)
            else
                null
}
