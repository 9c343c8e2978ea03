/*
 * Asks the user to confirm a return, and can also offer to switch to pause. In onCreate the
 * arguments say whether pausing is offered and at what rate, and onViewCreated uses them to fill
 * in or hide the pause section. The listener is cast to MapFragment. While the dialog's view
 * exists the map's return state is 1, and onDestroy sets it back to 0. Confirm submits a payment
 * request. Cancel pops the back stack. Switch-to-pause shows progress, sends a ride request and
 * then pops the back stack.
 */
package app.panel

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galmetia.goshare.R
import com.galmetia.goshare.data.remote.apireqbody.ZoneCheckRequestBody
import app.dialog2.BaseFragment
import java.text.DecimalFormat

class ReturnDialogFragment : BaseFragment(), View.OnClickListener {
    var listener: ReturnListener? = null
    var progressLayout: ConstraintLayout? = null
    var cardLayout: CardView? = null

    var canSwitchToPause = false
    /**
     * The 1.0 only holds when there are no arguments. If the arguments exist but lack the key,
     * getDouble gives 0.0.
     */
    var pauseRate = 1.0

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel -> activity?.run {
                supportFragmentManager.popBackStack()
            }

            R.id.btn_confirm -> {
                listener?.run {
                    (this as MapFragment).run {
                        // Unlike the other two buttons, this one leaves the dialog on the back
                        // stack.
                        rentalViewModel.submitPaymentRequest(true)
                    }
                }
            }

            R.id.text_switch_to_pause -> {
                // The listener must be a MapFragment whose activity is its Host, or the
                // casts throw. The progress indicator is shown before the request goes out.
                listener?.run {
                    (this as MapFragment).run {
                        this.listener?.setProgressVisible(true)
                        rentalViewModel.submitRideRequest(ZoneCheckRequestBody(9))
                    }
                }

                activity?.run {
                    supportFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing key reads as false, which hides the pause section.
            canSwitchToPause =
                getBoolean("key_can_switch_to_pause")

            pauseRate =
                getDouble("key_pause_rate")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_return_dialog, container, false)

    override fun onDestroy() {
        listener?.run {
            (this as MapFragment).setReturnState(DEFAULT_VALUE)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener(this)
        view.findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)
        progressLayout = view.findViewById(R.id.progress_layout)
        cardLayout = view.findViewById(R.id.card_layout)

        val layoutPausesFeeIntro = view.findViewById<View>(R.id.pause_layout)
        if (canSwitchToPause) {
            // The pattern "0.#" keeps at most one decimal and drops a trailing zero, rounding
            // half-even. For example, 2.0 shows as "2", 1.5 as "1.5" and 1.25 as "1.2".
            val decimalFormat = DecimalFormat("0.#")
            view.findViewById<TextView>(R.id.text_pause_fee_intro).text =
                getString(R.string.pause_fee_description, decimalFormat.format(pauseRate))
        } else {
            layoutPausesFeeIntro.visibility = View.GONE
        }
        // The listener is attached whether or not the pause section was hidden above.
        view.findViewById<View>(R.id.text_switch_to_pause).setOnClickListener(this)

        listener?.run {
            (this as MapFragment).run {
                // This is paired with onDestroy, which puts the state back to DEFAULT_VALUE (0).
                setReturnState(1)
            }
        }
    }

    /**
     * Has no members. Implementers are cast to MapFragment wherever they are used.
     */
    interface ReturnListener

    private companion object {
        private const val DEFAULT_VALUE = 0
    }
}
