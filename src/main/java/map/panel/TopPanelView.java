/*
 * Shows up to two stacked cards in a panel over the map and decides which card sits in which slot.
 * handleEvent takes a tagged event, fills the views of one of five reusable card objects from the
 * event value, and then hands that card to placeCard, addCardToSlot, removeCard or removeOrShrink.
 * Slot occupancy is never stored in a field: it is recounted each time from the child counts of
 * the two containers in cards. When both slots are filled, the first container is scaled down to
 * 0.9, and it bounces back to full size when the second slot is emptied. An optional listener is
 * asked to collapse expanded cards whenever a card is placed, and it is told when the panel
 * becomes empty.
 */
package map.panel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.galmetia.goshare.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.util.AppUtils;

import app.model.PointOfInterest;
import app.model.Place;
import app.model.ScooterRide;

import app.result2.LoadState;

import app.databinding.AttentionCardBaseBinding;
import app.databinding.FabBaseBinding;
import app.databinding.InfoCardBinding;

import app.panel.MapFragment;
import app.panel.ScooterStatus;

import app.invoice.data.InvoiceState;
import app.invoice.data.TaggedValue;
import app.result2.Resource;
import app.location.MapFeature;

public final class TopPanelView extends FrameLayout {

   /**
    * Taken from the fragment at construction. animateSlideIn uses it to convert its dp fallback
    * height to pixels.
    */
   public final Context context;
   /**
    * The two slot containers, in display order. Every method treats index 0 as the primary slot
    * and index 1 as the secondary one, and a slot counts as shown while it has a child.
    */
   public final ArrayList<FrameLayout> cards = new ArrayList<>();
    public View panelView;
   /**
    * Each card is built once in the constructor and reused. Events overwrite its views and fields
    * and then attach it to a slot or detach it.
    */
   public AttentionCard infoCard;
   public RentalCard rideCard;
   public NavInfoCard tripCard;
   public InfoCard nearbyCard;
   public BookingInfoCard summaryCard;
    /**
     * May be null, in which case no callbacks are made. When it is set, it must also implement
     * MapFragment.MapPanelListener, because every call site casts it to that type.
     */
    public DisplayListener listener;

    /**
     * Calls getContext on the fragment, so the fragment must already have a context. The two
     * containers are looked up before the cards are built, and the inflated layout is attached
     * last.
     */
    public TopPanelView(MapFragment fragment) {
        super(fragment.getContext());
        context = fragment.getContext();
        // Inflated with no parent, so it takes its layout parameters from the addView call at the
        // end of the constructor.
        panelView = View.inflate(fragment.getContext(), R.layout.map_top_panel_layout, null);

        cards.clear();
        cards.add((FrameLayout) panelView.findViewById(R.id.first_container));
        cards.add((FrameLayout) panelView.findViewById(R.id.second_container));

        // Window insets are delivered to the inflated layout, not to this outer FrameLayout.
        ViewCompat.setOnApplyWindowInsetsListener(panelView, new InsetsListener());

        infoCard = new AttentionCard(fragment);
        rideCard = new RentalCard(fragment);
        tripCard = new NavInfoCard(fragment);
        nearbyCard = new InfoCard(fragment);
        summaryCard = new BookingInfoCard(fragment);

        addView(panelView);
    }

    /**
     * Grows a view from 0.9 to 1.0 over 400 ms, which undoes animateShrink. It always starts at
     * 0.9, so a view already at full size briefly jumps down before growing again.
     */
    public static void animateBounceIn(View view) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0f);
        set.setDuration(400);
        set.playTogether(scaleX, scaleY);
        set.start();
    }
    /**
     * Scales a view from 1.0 down to 0.9 on both axes over 400 ms. This marks the first slot as
     * the background card while a second card is shown.
     */
    public static void animateShrink(View view) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.9f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 0.9f);
        set.setDuration(400);
        set.playTogether(scaleX, scaleY);
        set.start();
    }

    /**
     * Gives 0, 1 or 2, because cards holds two containers. A slot counts as shown if it has at
     * least one child.
     */
    private int getCardsVisibleCount() {
        int count = 0;
        for (ViewGroup group : cards) {
            if (group.getChildCount() != 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Replaces whatever the slot holds with the card, then fades the slot in from alpha 0 while it
     * scales from 2x down to 1x. The count is taken after the card is added, so filling the second
     * slot is what triggers the shrink of the first.
     */
    public final void showCard(FrameLayout v, TopCard card) {
        v.removeAllViews();
        v.addView(card);

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator alpha =  ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(v, "scaleX", 2, 1);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(v, "scaleY", 2, 1);
        set.setDuration(400);
        set.playTogether(alpha, scaleUpX, scaleUpY);
        set.start();

        // shrink first container
        if (getCardsVisibleCount() == 2) {
            View first = cards.get(0);
            // Shrinks only from full scale, so a first slot that is already at 0.9 is not reset
            // and shrunk again.
            if (first.getScaleX() == 1f)
                animateShrink(first);
        }

        // close expanded cards
        if (listener != null)
            ((MapFragment.MapPanelListener) listener).collapseExpandedCards();
    }
    /**
     * The reason is a 1-based event code, so it is shifted back to the ordinal that handleEvent
     * switched on. For example, code 10 gives index 9 and hides only a NavInfoCard, 12 hides an
     * InfoCard and 15 hides a BookingInfoCard. Only the last filled slot is checked. With no cards
     * shown, nothing happens.
     */
    public final void removeOrShrink(int reason) {
        int count = getCardsVisibleCount();
        // reason is an event code; its index matches the cases of handleEvent
        if (count == 1) {
            // With one card shown it is read from slot 0. Every placement path fills slot 0 before
            // slot 1, and removeCard moves the second card forward.
            View child = cards.get(0).getChildAt(0);
            int index = reason - 1;
            boolean hide = switch (index) {
                case 9 -> child instanceof NavInfoCard;
                case 11 -> child instanceof InfoCard;
                case 14 -> child instanceof BookingInfoCard;
                default -> false;
            };
            if (hide) {
                cards.get(0).removeAllViews();
                // The single slot is now empty, so the listener hears that the panel has no cards.
                if (listener != null)
                    ((MapFragment.MapPanelListener) listener).onCardsHidden();
            }

        } else if (getCardsVisibleCount() == 2) {
            View child = cards.get(1).getChildAt(0);
            int index = reason - 1;
            boolean hide = switch (index) {
                case 9 -> child instanceof NavInfoCard;
                case 11 -> child instanceof InfoCard;
                case 14 -> child instanceof BookingInfoCard;
                default -> false;
            };
            if (hide) {
                cards.get(1).removeAllViews();
                // scale up first container
                View first = cards.get(0);
                // The first slot was shrunk while two cards were shown, so it is restored to full
                // size.
                animateBounceIn(first);
            }
        }
    }

    /**
     * Info-type cards are ignored here. A card that is not currently shown in the slot being
     * checked leaves the panel unchanged.
     */
    public final void removeCard(TopCard card) {
        if (card.isInfoType())
            return;

        FrameLayout container0 = cards.get(0);
        FrameLayout container1 = cards.get(1);

        if (getCardsVisibleCount() == 1) {
            View child = container0.getChildAt(0);
            if (child.equals(card)) {
                container0.removeAllViews();

                if (listener != null)
                    ((MapFragment.MapPanelListener) listener).onCardsHidden();
            }
        } else if (getCardsVisibleCount() == 2) {
            // Removing the first of two cards promotes the second one into slot 0, so the
            // remaining card always sits in the primary slot.
            View firstChild = container0.getChildAt(0);
            if (firstChild.equals(card)) {
                View secondChild = container1.getChildAt(0);
                container0.removeAllViews();
                // Clearing slot 1 detaches secondChild from its parent. Without this, adding it to
                // container0 would throw, because an Android view can have only one parent.
                container1.removeAllViews();

                // move secondChild to first container
                container0.addView(secondChild);
                // The promoted card arrives in a container that was scaled to 0.9 while two cards
                // were shown, so it is grown back to full size.
                animateBounceIn(container0);

            } else {
                View secondChild = container1.getChildAt(0);
                if (secondChild.equals(card)) {
                    container1.removeAllViews();

                    // scale up first container
                    View first = cards.get(0);
                    animateBounceIn(first);
                }
            }
        }
    }

    /**
     * Dispatches on the ordinal of the event code. event.value is cast per case, so each code must
     * carry the matching type: Resource, ClientDto, Long, Place, MapFeature or PointOfInterest.
     * Ordinal 12 and unknown ordinals do nothing.
     */
    public final void handleEvent(TaggedValue event) {
        int code = event.code;

        // cases are the ordinals of the event type
        // Was callbacks.ResultHandler.ordinal(code): event codes start at 1.
        switch (code - 1) {
            // Ride state update. A successful load stops the button's loading animation and
            // re-enables it. Any other status disables the button and starts the animation. After
            // that, whatever the status, non-null data decides whether the ride card is placed or
            // removed.
            case 0 -> {
                Resource resource = (Resource) event.value;
                RentalCard card = rideCard;
                boolean success = resource.status == LoadState.SUCCESS;
                Object data = resource.data;
                InfoCardBinding binding = card.binding;
                if (success) {
                    card.buttonStyle.setAnimating(false);
                    binding.mButton.setEnabled(true);
                    if (resource.hasData()) {
                        InvoiceState state = (InvoiceState) data;
                        // The enum ordinal chooses the layout. Ordinal 2 builds the reservation
                        // layout, 4 and 5 build the active-ride layout, and every other ordinal
                        // leaves the views as they were.
                        int ordinal = state.repository.ordinal();
                        View reservationGroup = binding.mFooterLayout;
                        View passMileageGroup = binding.mBodyLayout;
                        View passTimeGroup = binding.mHeaderLayout;
                        View actionButton = binding.mButton;
                        AppCompatTextView overUsageText = binding.mInfoDetail;
                        View usageIndicator = binding.mDivider;
                        View rideTypeBadge = binding.mIcon;
                        TextView timeValue = binding.mTitleView;
                        TextView timeTitle = binding.mSubtitleView;
                        if (ordinal != 2) {
                            if (ordinal == 4 || ordinal == 5) {
                                ScooterRide ride = state.error;
                                // With a pass, over-usage is shown when the accumulated mileage
                                // exceeds the maximum or there is any overtime. For example, 12.5
                                // against a maximum of 10 gives an overMileage of 2.5, which is
                                // formatted and appended after the stored overtime text with a " |
                                // " separator.
                                if (ride.getUserPassId() != null) {
                                    if (ride.getUserPassAccumulateMileage() > ride.getUserPassMaxMileage() || ride.getUserPassOvertime() > 0) {
                                        card.showingOverUsage = true;
                                        usageIndicator.setVisibility(View.GONE);
                                        overUsageText.setVisibility(View.VISIBLE);
                                        StringBuilder builder = new StringBuilder();
                                        String overTimeText = card.overTimeText;
                                        // overTimeText is written only by the duration event (case
                                        // 1). Until that event arrives, over-usage caused only by
                                        // overtime shows an empty line.
                                        if (overTimeText != null) {
                                            builder.append(overTimeText);
                                        }
                                        double overMileage = ride.getUserPassAccumulateMileage() - ride.getUserPassMaxMileage();
                                        if (overMileage > 0.0) {
                                            Context cardContext = card.context;
                                            card.overMileageText = cardContext.getString(
                                                    R.string.info_panel_current_pass_over_mileage,
                                                    AppUtils.formatDistanceKm(cardContext, overMileage));
                                            if (card.overTimeText != null) {
                                                builder.append(" | ");
                                            }
                                            builder.append(card.overMileageText);
                                        }
                                        overUsageText.setText(builder.toString());
                                    } else {
                                        card.showingOverUsage = false;
                                        usageIndicator.setVisibility(View.VISIBLE);
                                        overUsageText.setVisibility(View.GONE);
                                    }
                                    passTimeGroup.setVisibility(View.VISIBLE);
                                    passMileageGroup.setVisibility(View.VISIBLE);
                                    timeTitle.setVisibility(View.GONE);
                                    timeValue.setVisibility(View.GONE);
                                    binding.mDetailButton.setOnClickListener(card);
                                    String validity = AppUtils.formatDateTime(ride.getUserPassValidTo());
                                    binding.mInfoSubtitle.setText(validity);
                                    String usage = AppUtils.formatMileageProgress(card.context, ride.getUserPassAccumulateMileage(),
                                            ride.getUserPassMaxMileage(), false);
                                    binding.mInfoTitle.setText(usage);
                                } else {
                                    timeTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                                    timeTitle.setText(R.string.title_current_ride_time);
                                    timeValue.setGravity(Gravity.CENTER_HORIZONTAL);
                                }
                                // The badge is shown only for corporate type 1 rides that have no
                                // pass attached.
                                if (ride.getCorporateType() == 1 && ride.getUserPassId() == null) {
                                    rideTypeBadge.setVisibility(View.VISIBLE);
                                } else {
                                    rideTypeBadge.setVisibility(View.GONE);
                                }
                                actionButton.setVisibility(View.GONE);
                                reservationGroup.setVisibility(View.GONE);
                            }
                        } else {
                            // The reservation layout resets the pause flag and both over-usage
                            // texts, so stale values from an earlier ride do not leak into the
                            // next one.
                            card.paused = false;
                            card.overTimeText = null;
                            card.overMileageText = null;
                            binding.mCard.setCardBackgroundColor(Color.WHITE);
                            binding.mDetailView.setVisibility(View.GONE);
                            timeTitle.setTextColor(ContextCompat.getColor(card.getContext(), R.color.cool_gray));
                            timeTitle.setVisibility(View.VISIBLE);
                            timeTitle.setGravity(Gravity.START);
                            timeTitle.setText(R.string.title_reservation_find_scooter_in);
                            timeValue.setTextColor(ContextCompat.getColor(card.getContext(), R.color.dark_navy));
                            timeValue.setVisibility(View.VISIBLE);
                            timeValue.setGravity(Gravity.START);
                            actionButton.setVisibility(View.VISIBLE);
                            rideTypeBadge.setVisibility(View.GONE);
                            usageIndicator.setVisibility(View.GONE);
                            overUsageText.setVisibility(View.GONE);
                            passTimeGroup.setVisibility(View.GONE);
                            passMileageGroup.setVisibility(View.GONE);
                            reservationGroup.setVisibility(View.VISIBLE);
                            boolean checked = card.prefs.syncPending;
                            binding.mCheckBox.setChecked(checked);
                        }
                    }
                } else {
                    binding.mButton.setEnabled(false);
                    card.buttonStyle.setAnimating(true);
                }
                // A failed or loading resource with no data leaves the card where it is. Only the
                // button state changes.
                if (data == null)
                    return;

                InvoiceState state = (InvoiceState) data;
                ScooterStatus status = state.repository;
                // Every status except NONE and SELECTED puts the ride card up with a slide-in.
                // Note that placeCard changes nothing while two cards are already shown.
                if (status != ScooterStatus.NONE && status != ScooterStatus.SELECTED)
                    placeCard(rideCard, true);
                else
                    removeCard(rideCard);
            }
            // Timer tick for the ride card. The large title shows the pause time while paused and
            // the ride time otherwise, and the detail line shows the other value. The over-usage
            // line is rebuilt on each tick from the overtime seconds and the mileage text saved by
            // case 0.
            case 1 -> {
                RentalCard card = rideCard;
                RentalTime times = (RentalTime) event.value;
                String rideTime = AppUtils.formatDuration(times.getRidingSec());
                String pauseTime = AppUtils.formatDuration(times.getPauseSec());
                boolean hasPause = times.getPauseSec() > 0;
                boolean paused = card.paused;
                InfoCardBinding binding = card.binding;
                if (paused) {
                    binding.mSubtitleView.setText(R.string.title_current_pause_time);
                    binding.mTitleView.setText(pauseTime);
                    String secondary = card.getContext().getString(R.string.title_current_ride_time)
                            + " " + rideTime;
                    binding.mDetailView.setText(secondary);
                } else {
                    binding.mSubtitleView.setText(R.string.title_current_ride_time);
                    binding.mTitleView.setText(rideTime);
                    String secondary = card.getContext().getString(R.string.title_current_pause_time)
                            + " " + pauseTime;
                    binding.mDetailView.setText(secondary);
                }
                // The secondary line is hidden only when the ride is not paused and no pause time
                // has built up. For example, pauseSec 0 while riding hides it, and pauseSec 30
                // shows it.
                if (!card.paused && !hasPause) {
                    binding.mDetailView.setVisibility(View.GONE);
                } else {
                    binding.mDetailView.setVisibility(View.VISIBLE);
                }
                if (card.showingOverUsage) {
                    StringBuilder builder = new StringBuilder();
                    int overTime = times.getPassOverTimeSec();
                    if (overTime > 0) {
                        card.overTimeText = card.context.getString(R.string.info_panel_current_pass_over_time,
                                AppUtils.formatDuration(overTime));
                        builder.append(card.overTimeText);
                    }
                    if (card.overMileageText != null) {
                        if (card.overTimeText != null) {
                            builder.append(" | ");
                        }
                        builder.append(card.overMileageText);
                    }
                    binding.mInfoDetail.setText(builder.toString());
                }
            }
            case 2 -> {
                // The value is treated as milliseconds. For example, 90000 becomes 90 seconds
                // before it is formatted into the title.
                long elapsed = (Long) event.value;
                String text = AppUtils.formatDuration((int) elapsed / 1000);
                rideCard.binding.mTitleView.setText(text);
            }
            // Cases 3 to 6 fill the attention card with a different title, body and image, and
            // then place it without a slide animation. placeCard ignores the card if isInfoType()
            // is true.
            case 3 -> {
                AttentionCard card = infoCard;
                AttentionCardBaseBinding binding = card.binding;
                TextView view = binding.titleView;
                Context cardContext = card.context;
                view.setText(cardContext.getString(R.string.infobar_title_continue_registration));
                String string = cardContext.getString(R.string.infobar_body_newbie_get_free_ride);
                binding.subtitleView.setText(string);
                binding.attentionImage.setImageDrawable(cardContext.getDrawable(R.drawable.info_panel_unready));
                placeCard(infoCard, false);
            }
            case 4 -> {
                AttentionCard card = infoCard;
                AttentionCardBaseBinding binding = card.binding;
                TextView view = binding.titleView;
                Context cardContext = card.context;
                view.setText(cardContext.getString(R.string.title_outstanding_payment));
                String string = cardContext.getString(R.string.infobar_body_complete_outstanding_payment);
                binding.subtitleView.setText(string);
                binding.attentionImage.setImageDrawable(cardContext.getDrawable(R.drawable.info_panel_unready));
                placeCard(infoCard, false);
            }
            case 5 -> {
                AttentionCard card = infoCard;
                AttentionCardBaseBinding binding = card.binding;
                TextView view = binding.titleView;
                Context cardContext = card.context;
                view.setText(cardContext.getString(R.string.payment_request_card_title));
                String string = cardContext.getString(R.string.payment_request_card_subtitle);
                binding.subtitleView.setText(string);
                binding.attentionImage.setImageDrawable(cardContext.getDrawable(R.drawable.info_panel_unready));
                placeCard(infoCard, false);
            }
            case 6 -> {
                AttentionCard card = infoCard;
                AttentionCardBaseBinding binding = card.binding;
                TextView view = binding.titleView;
                Context cardContext = card.context;
                view.setText(cardContext.getString(R.string.reward_bind_card_title));
                String string = cardContext.getString(R.string.reward_bind_card_description);
                binding.subtitleView.setText(string);
                Drawable drawable = cardContext.getDrawable(R.drawable.gorewards_payment_notification);
                binding.attentionImage.setImageDrawable(drawable);
                placeCard(infoCard, false);
            }
            // Takes the attention card off the panel, following removeCard's slot rules.
            case 7 -> removeCard(infoCard);
            // Saved place. The subtitle reads "<distance> km / <address>", where the distance is
            // distanceTo divided by 1000 and rounded to one decimal. For example, 2345 shows as
            // "2.3".
            case 8 -> {
                NavInfoCard card = tripCard;
                Place place = (Place) event.value;
                FabBaseBinding binding = card.binding;
                binding.titleView.setText(place.getLocName());
                double latitude = place.getLat();
                double longitude = place.getLng();
                // String.format uses the default locale here, so the decimal separator follows the
                // device settings.
                String text = String.format("%.1f",
                        Float.valueOf(card.distanceTo(latitude, longitude) / 1000.0F)) + " "
                        + card.context.getString(R.string.mileage_km) + " / " + place.getAddress();
                binding.subtitleView.setText(text);
                double targetLatitude = place.getLat();
                // The target coordinates are written into the card's own location array, so the
                // card keeps the point it currently shows.
                double[] target = card.location;
                target[0] = targetLatitude;
                target[1] = place.getLng();
                addCardToSlot(tripCard);
            }
            // The original 1-based code is passed on, and removeOrShrink subtracts 1 again to
            // reach these same indices.
            case 9, 11, 14 -> removeOrShrink(code);
            // Map feature. The card keeps the feature object, uses the same distance and
            // description subtitle as a place, and shows the footer note only for style 1 or 2.
            case 10 -> {
                InfoCard card = nearbyCard;
                MapFeature feature = (MapFeature) event.value;
                card.item = feature;
                FabBaseBinding binding = card.binding;
                binding.titleView.setText(feature.name);
                LatLng position = feature.position;
                double latitude = position.latitude;
                double longitude = position.longitude;
                String text = String.format("%.1f",
                        Float.valueOf(card.distanceTo(latitude, longitude) / 1000.0F)) + " "
                        + card.context.getString(R.string.mileage_km) + " / " + feature.description;
                binding.subtitleView.setText(text);
                double targetLatitude = position.latitude;
                double[] target = card.location;
                target[0] = targetLatitude;
                target[1] = longitude;
                View statusView = binding.layout;
                int status = feature.style;
                if (status != 1 && status != 2) {
                    statusView.setVisibility(View.GONE);
                } else {
                    statusView.setVisibility(View.VISIBLE);
                    binding.footerView.setText(feature.note);
                }
                addCardToSlot(nearbyCard);
            }
            // Point of interest. It follows the same pattern as the place card, with the subtitle
            // as the footer, and it is shown through addCardToSlot.
            case 13 -> {
                BookingInfoCard card = summaryCard;
                PointOfInterest pointOfInterest = (PointOfInterest) event.value;
                card.rental = pointOfInterest;
                FabBaseBinding binding = card.binding;
                binding.titleView.setText(pointOfInterest.getName());
                double latitude = pointOfInterest.getLatitude();
                double longitude = pointOfInterest.getLongitude();
                String text = String.format("%.1f",
                        Float.valueOf(card.distanceTo(latitude, longitude) / 1000.0F)) + " "
                        + card.context.getString(R.string.mileage_km) + " / " + pointOfInterest.getAddress();
                binding.subtitleView.setText(text);
                double targetLatitude = pointOfInterest.getLatitude();
                double[] target = card.location;
                target[0] = targetLatitude;
                target[1] = pointOfInterest.getLongitude();
                binding.footerView.setText(pointOfInterest.getSubtitle());
                addCardToSlot(summaryCard);
            }
            // Removes the last shown card only if it is info-type. With one card, the listener
            // hears that the panel is empty. With two, the first slot is grown back. The casts
            // assume that only TopCard views are placed in the slots.
            case 15 -> {
                if (getCardsVisibleCount() == 1) {
                    TopCard card = (TopCard) cards.get(0).getChildAt(0);
                    if (card.isInfoType()) {
                        cards.get(0).removeAllViews();
                        if (listener != null)
                            ((MapFragment.MapPanelListener) listener).onCardsHidden();
                    }
                } else if (getCardsVisibleCount() == 2) {
                    TopCard card = (TopCard) cards.get(1).getChildAt(0);
                    if (card.isInfoType()) {
                        cards.get(1).removeAllViews();
                        // scale up first container
                        View first = cards.get(0);
                        animateBounceIn(first);
                    }
                }
            }
            // Switches the ride card to its paused look. The paused flag set here is what makes
            // the next timer tick put the pause time in the title.
            case 16 -> {
                RentalCard card = rideCard;
                card.paused = true;
                int color = ContextCompat.getColor(card.getContext(), R.color.dark_navy);
                InfoCardBinding binding = card.binding;
                binding.mCard.setCardBackgroundColor(color);
                binding.mSubtitleView.setTextColor(Color.WHITE);
                binding.mTitleView.setTextColor(Color.WHITE);
                binding.mDetailView.setVisibility(View.VISIBLE);
                binding.mButton.setVisibility(View.GONE);
            }
            // Restores the normal colours and clears the pause flag. The detail line's visibility
            // is left for the next duration event to set, and the button is not re-shown here.
            case 17 -> {
                RentalCard card = rideCard;
                card.paused = false;
                InfoCardBinding binding = card.binding;
                binding.mCard.setCardBackgroundColor(Color.WHITE);
                int titleColor = ContextCompat.getColor(card.getContext(), R.color.cool_gray);
                binding.mSubtitleView.setTextColor(titleColor);
                int valueColor = ContextCompat.getColor(card.getContext(), R.color.dark_navy);
                binding.mTitleView.setTextColor(valueColor);
            }
            // Ordinal 12, and any code outside the handled range, is ignored.
            default -> {
            }
        }
    }

     /**
      * True when either slot holds a child.
      */
     public final boolean hasCards() {
        int count = getCardsVisibleCount();
        return count > 0;
    }

    /**
     * Add card to empty or info-type card slot
     */
    public final void addCardToSlot(TopCard card) {
        // Slots are scanned in order, and the first one that is empty or holds an info-type card
        // receives the new card through showCard. If both slots hold non-info cards, the card is
        // not shown at all.
        for (FrameLayout container : cards) {
            if (container.getChildCount() == 0) {
                // container empty, slide in
                showCard(container, card);
                break;
            } else {
                TopCard current = (TopCard) container.getChildAt(0);
                if (current.isInfoType()) {
                    showCard(container, card);
                    break;
                }
            }
        }
    }

    /**
     * Places a non-info card: an empty panel gets it in the first slot; with one card shown,
     * a RentalCard replaces it, otherwise the shown card moves to the second slot unless it is
     * a RentalCard or the same card.
     */
    public final void placeCard(TopCard card, boolean animate) {
        // Info-type cards never enter the panel through this path. They only arrive through
        // addCardToSlot.
        if (card.isInfoType())
            return;

        FrameLayout container0 = cards.get(0);
        FrameLayout container1 = cards.get(1);

        // close expanded cards
        if (listener != null)
            ((MapFragment.MapPanelListener) listener).collapseExpandedCards();

        // add card to empty slot
        if (getCardsVisibleCount() == 0) {
            // The panel is known to be empty here, so the clear only guards against a stray child.
            // The listener has already been asked to collapse expanded cards.
            container0.removeAllViews();
            container0.addView(card);
            if (animate)
                animateSlideIn(container0);
            return;
        }

        // With two cards shown, none of the branches apply, so the panel stays unchanged.
        if (getCardsVisibleCount() == 1) {
            View child = container0.getChildAt(0);
            // A RentalCard takes over slot 0 outright. The card that was there is dropped rather
            // than moved to slot 1.
            if (card instanceof RentalCard) {
                container0.removeAllViews();
                container0.addView(card);
            } else if (child instanceof RentalCard || child.equals(card)) {
                // ignore
            } else {
                // For example, if a NavInfoCard is shown and an attention card is placed, the
                // attention card takes slot 0, the NavInfoCard moves to slot 1, and slot 0 shrinks
                // to 0.9.
                container0.removeAllViews();
                container0.addView(card);

                // container0 was cleared first, which detached child. That is needed before it can
                // be added to the second container.
                container1.removeAllViews();
                container1.addView(child);

                if (animate)
                    animateSlideIn(container0);
                // shrink the first
                animateShrink(container0);
            }
        }
    }

    /**
     * Slides the container down from its own height above its resting place, with an overshoot
     * bounce. Before the first layout pass the height is 0, so 84 dp is used instead.
     */
    public final void animateSlideIn(FrameLayout v) {
        float height = v.getHeight();
        if (height == 0)
            height = AppUtils.Dp2px(84f, context);

        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", -height, 0);
        animator.setDuration(400);
        animator.setInterpolator(new OvershootInterpolator());
        animator.start();
    }

    /**
     * Replaces any earlier listener. Passing null turns off the collapse and hidden callbacks.
     */
    public void setDisplayListener(DisplayListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods. Callers must pass an object that also implements
     * MapFragment.MapPanelListener, because the panel casts to it.
     */
    public interface DisplayListener {
    }
}
