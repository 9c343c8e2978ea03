/*
 * Returns the host activity's default view model creation extras on each call, for activity-scoped
 * view models.
 */
package com.galmetia.goshare.garvedor.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
