package json

import kl.e_2

/**
 * Passed to t_2.a when JsonSerializer builds its shared json instance.
 */
object JsonSettings : (e_2) -> Unit {
    override fun invoke(builder: e_2) {
        builder.c = true
    }
}
