package app.messagecomposer

import app.mapping.c0_2
import app.mapping.z_2

class SetTestTagLambda(val tag: String) : Function1<c0_2, Unit> {
    /**
     * Same z_2.c call as the description and placeholder lambdas, fed tag.
     */
    override operator fun invoke(receiver: c0_2) { z_2.c(receiver, tag)
    }
}
