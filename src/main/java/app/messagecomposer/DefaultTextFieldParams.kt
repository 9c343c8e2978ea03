package app.messagecomposer

import d1.t0_2

object DefaultTextFieldParams {
    /**
     * JvmField exposes this one shared instance, built once at object init.
     */
    @JvmField
    val defaultParams: t0_2 = t0_2(3, true, 1, 1, 16)
}
