package app.messagecomposer

import app.mapping.c0_2
import app.mapping.z_2

class ClearSemanticsLambda : Function1<c0_2, Unit> {
    /**
     * Stateless; the shared Instance is reused in TextFieldLayout's row modifier.
     */
    override operator fun invoke(receiver: c0_2) { z_2.e(receiver) }

    companion object {
        val Instance = ClearSemanticsLambda()
    }
}
