/*
 * Shows a full-screen dialog listing user agreements, sorted by type, which the user must confirm.
 * The back key and outside touches cannot cancel it. onCreate reads the list from the arguments,
 * and onViewCreated then hands that list to the adapter, so the arguments must be in place before
 * the fragment is created. Confirming asks the listener's map to record agreement to the
 * listener's ids, then resumes and refreshes the map and closes the dialog.
 */
package app.panel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.annotation.StyleRes
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmetia.goshare.R
import kotlinx.coroutines.launch
import app.agreements.agreeUserAgreements
import app.dialog2.BaseFragment
import app.receipt.adapter.AgreementAdapter
import api.response.UserAgreementInfo
import java.util.Comparator

class AgreementDialogFragment : BaseFragment(), View.OnClickListener {
    var listener: AgreementListener? = null

    /**
     * Stays empty when the fragment has no arguments, so the list then shows no rows.
     */
    var agreements: List<UserAgreementInfo> = ArrayList()

    @StyleRes
    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_confirm -> {
                listener?.run {
                    // The listener's mapFragment must be a MapFragment, or this cast throws
                    // ClassCastException.
                    (mapFragment as MapFragment).run {
                        agreementsViewModel.apply {
                            viewModelScope.launch {
                                // launch does not wait for this call, so the two calls below are
                                // not ordered after the agreement finishes.
                                agreeUserAgreements(ids)
                            }
                        }

                        resumeAfterAgreement()
                        refreshAfterAgreement()
                    }
                }
                // The dialog closes even when no listener is set, in which case nothing is agreed.
                dismiss()
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            (getParcelableArrayList<UserAgreementInfo>("key_agreement_info") ?: ArrayList()).also {
                agreements = it.sortedWith(
                    AgreementComparator()
                )
                agreements.size
            }
        }
    }

    /**
     * Casts both sides to UserAgreementInfo and orders them by type in ascending order;
     * compareValues puts a null before any value. sortedWith is stable, so two agreements with the
     * same type keep their order from the arguments. For example, types 2, 1, 2 come out as 1, 2,
     * 2.
     */
    class AgreementComparator : Comparator<Any?> {
        override fun compare(first: Any?, second: Any?): Int {
            return compareValues(
                (first as UserAgreementInfo).type,
                (second as UserAgreementInfo).type
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // This and setCanceledOnTouchOutside keep the dialog up until the confirm button is
            // pressed.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyListener())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_agreement_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        val rvAgreements = view.findViewById<RecyclerView>(R.id.recycler_agreements)

        rvAgreements.layoutManager = LinearLayoutManager(requireContext())

        // The adapter receives the list already sorted in onCreate.
        rvAgreements.adapter = AgreementAdapter(
            agreements
        )
    }

    /** The map and the ids of the agreements the dialog shows (MainEventHandler sets it). */
    interface AgreementListener {
        /**
         * Typed as Any?, but the confirm handler casts it to MapFragment.
         */
        val mapFragment: Any?
        val ids: List<String>
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
