/*
 * Returns the host activity's view model store on each call, so view models live at activity
 * scope.
 */
package com.galmetia.goshare.garvedor.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
