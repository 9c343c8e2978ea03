package app.forms

import android.view.View

/**
 * The state of a form: its input items (in focus order), the value each one holds, and the
 * controller told of every change (ItemValueUpdater).
 */
class FormState<T>(
    val items: List<T>,
    val controller: Controller
) {
    /** Receives all values after one of them changed. */
    fun interface Controller {
        fun onChange(values: List<Any?>)
    }

    val values: MutableList<Any?> = MutableList(items.size) { null }

    /** Sets count values from index on to value. */
    fun reset(index: Int, value: Any?, count: Int) {
        for (i in index until minOf(index + count, values.size)) {
            values[i] = value
        }
    }

    companion object {
        /** Moves the focus to an item that is a View; other items are left alone. */
        @JvmStatic
        fun requestFocus(item: Any?) {
            (item as? View)?.requestFocus()
        }
    }
}
