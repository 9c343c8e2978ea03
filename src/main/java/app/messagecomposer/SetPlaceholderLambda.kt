package app.messagecomposer

import app.mapping.c0_2
import app.mapping.z_2

class SetPlaceholderLambda(val placeholder: String) :
    Function1<c0_2, Unit> {
    override operator fun invoke(receiver: c0_2) {
        z_2.c(receiver, placeholder)
    }
}
