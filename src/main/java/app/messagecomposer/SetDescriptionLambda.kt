package app.messagecomposer

import app.mapping.c0_2
import app.mapping.z_2

class SetDescriptionLambda(val description: String) :
    Function1<c0_2, Unit> {
    override operator fun invoke(receiver: c0_2) {
        // description is fixed at construction, so a new text needs a new instance.
        z_2.c(receiver, description)
    }
}
