/*
 * Shows one rental as a summary card by hosting an inflated data-binding layout inside Compose.
 * The factory inflates the layout, hides parts the card does not use, and fills the price, title,
 * subtitle, error icon and header height from the RentalDetail. With a null detail, the layout is
 * left unfilled and no map work runs. The update block either hides the map when every trip
 * coordinate is zero, or launches a coroutine. That coroutine decodes the pin bitmaps, stores the
 * start and end points in the MapView's tag and hands the map to RentalMapCallback. The tag must
 * be set before getMapAsync, because the callback reads both points from it.
 */
package app.support.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import app.databinding.CardSummaryBinding
import app.model.RentalDetail
import app.util.AppUtils
import app.util.hide
import com.galmetia.goshare.R
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

@Composable
fun RentedDetailCard(
    rentalDetail: RentalDetail? = null,
    modifier: Modifier = Modifier
) {
    // The scope belongs to this composition, so launched map setup is cancelled when the card
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // The factory inflates once per rentalDetail. Update runs again on recomposition, so the map setup can repeat.
    key(rentalDetail) {
    AndroidView(
        factory = { context: Context ->
            val binding = DataBindingUtil.inflate<CardSummaryBinding>(
                LayoutInflater.from(context),
                R.layout.item_type_card_layout,
                null,
                false,
                null
            )

            arrayOf(
                binding.cardHeader,
                binding.bottomAdditionalLayout,
                binding.arrowImg,
                binding.cardHighlightText
            ).forEach { it.hide() }

            binding.cardTitle.setTextAppearance(R.style.ItemCardTitleTextStyle)
            binding.cardSubtitle.setTextAppearance(R.style.ItemCardSubTitleTextStyle)
            binding.cardDetail.setTextAppearance(R.style.ItemCardDetailTextStyle)

            rentalDetail?.let {
                binding.cardSubdetail.visibility = View.GONE

                binding.cardDetail.visibility = View.VISIBLE
                binding.cardDetail.text = AppUtils.formatPrice(it.currency, it.price)
                binding.cardDetail.setTextColor(context.getColor(R.color.dark_navy))

                binding.cardTitle.text = AppUtils.formatDateTime(it.tripStartTime)
                // The subtitle reads as plate / trip duration / distance, with no paused time
                // subtracted from the duration.
                binding.cardSubtitle.text = buildString {
                    append(it.plate)
                    append(" / ")
                    val totalTime = AppUtils.formatRemainingTime(
                        binding.cardSubtitle.context,
                        startAt = it.tripStartTime,
                        expireAt = it.tripEndTime,
                        pausedSeconds = 0L
                    )
                    append(totalTime)
                    append(" / ")
                    val distance =
                        AppUtils.formatDistanceKm(binding.cardSubtitle.context, it.distance)
                    append(distance)
                }
                // Any nonzero payment_result shows the error icon. For example, 0 hides it and 3
                // shows it.
                binding.errorImg.visibility =
                    it.payment_result.takeIf { it != 0 }
                        ?.let { View.VISIBLE }
                        ?: View.GONE

                val label = binding.cardLabel
                // A pass on the rental gets the taller header with the label shown; without one,
                // the header is short and the label hidden.
                if (it.userPassId != null) {
                    binding.summaryLayout.layoutParams.height =
                        context.resources.getDimensionPixelSize(R.dimen.carditem_large_top_height)
                    label.visibility = View.VISIBLE
                } else {
                    binding.summaryLayout.layoutParams.height =
                        context.resources.getDimensionPixelSize(R.dimen.carditem_small_top_height)
                    label.hide()
                }
            }
            binding.root
        },
        modifier = modifier.fillMaxWidth().shadow(5.dp),
        update = { view ->
            val mapView = view.findViewById<MapView>(R.id.map_view)
            rentalDetail?.let {
                // The map is hidden only when all four coordinates are exactly 0.0; a single
                // nonzero value still draws it.
                if (it.tripStartLat == 0.0 && it.tripStartLng == 0.0 &&
                    it.tripEndLat == 0.0 && it.tripEndLng == 0.0
                ) {
                    mapView.visibility = View.GONE
                } else {
                    coroutineScope.launch {
                        val context = view.context
                        // The start bitmap travels in a Ref, and RentalMapCallback reads its
                        // element when the map is ready.
                        val startIcon = Ref.ObjectRef<Bitmap>().apply {
                            element =
                                BitmapFactory.decodeResource(context.resources, R.drawable.start_pin)
                        }
                        val resources = context.resources
                        // Service type 1 uses end_pin for model 401 and the dotted pin for other
                        // models, and type 2 uses the VIP pin. Any other type falls back to
                        // end_pin.
                        val endPinImage = when (it.service_type) {
                            1 -> when (it.scooterModelCode) {
                                401 -> R.drawable.end_pin
                                else -> R.drawable.end_dots_pin
                            }

                            2 -> R.drawable.end_vip_pin
                            else -> R.drawable.end_pin
                        }
                        val endIcon = BitmapFactory.decodeResource(resources, endPinImage)
                        // The MapView needs onCreate forwarded before it can load a map; null
                        // means there is no saved state.
                        mapView.onCreate(null)
                        mapView.isClickable = false
                        // The order matters: RentalMapCallback treats index 0 as the start and
                        // index 1 as the end.
                        mapView.tag = ArrayList<LatLng>().apply {
                            add(LatLng(it.tripStartLat, it.tripStartLng))
                            add(LatLng(it.tripEndLat, it.tripEndLng))
                        }
                        mapView.getMapAsync(
                            RentalMapCallback(
                                context,
                                mapView,
                                startIcon,
                                endIcon
                            )
                        )
                    }
                }
            }
        }
    )
    }

}
