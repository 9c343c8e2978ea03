/*
 * Shows the delete-account screen from fragment_delete_account and reports choices to its host
 * through Listener. onAttach casts the host context to Listener, so the host activity must
 * implement it or attaching throws ClassCastException. The click handlers set in onCreateView read
 * that field. The back area pops the activity's fragment back stack, and the delete-account button
 * calls listener.onCancel().
 */
package app.onboarding.editname

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.DeleteAccountBinding
import app.dialog2.LegacyBaseFragment
import com.galmetia.goshare.R

class DeleteAccountFragment : LegacyBaseFragment() {
    interface Listener {
        fun onConfirm()

        fun onCancel()
    }

    private lateinit var binding: DeleteAccountBinding

    /**
     * lateinit: reading it before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.listener = context as Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account, container, false, null)
        // Applies pending bindings now, before the view is returned to the framework.
        this.binding.executePendingBindings()

        // Tapping the back area or the description goes through the shared click dispatchers, each
        // with its own id.
        // Was ButtonClickListener kind 11: the back area closes this screen.
        this.binding.backLayout.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        // Was ClickDispatcher kind 9: the host hears onCancel.
        this.binding.deleteAccountButton.setOnClickListener { listener.onCancel() }

        return this.binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Gets the EditNameViewModel held in this fragment's viewModelStore, creating it if
        // needed, with settingsHelper passed in the factory position.
        val applicationViewModel = ViewModelProvider(
            viewModelStore, settingsHelper, defaultViewModelCreationExtras
        ).get(
            EditNameViewModel::class.java
        )
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
