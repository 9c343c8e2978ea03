/*
 * Accepts a Resource of any type and branches on whether it carries data.
 */
package app.pass

import app.result2.Resource

object ReceiptResultHandler : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        if (result.hasData()) {
        } else {
        }
    }
}
