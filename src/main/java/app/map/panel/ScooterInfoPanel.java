/*
 * Drives the map screen's bottom card for one scooter. render takes an InvoiceState, builds a
 * Scooter from the ride data when none is present, and switches on its ScooterStatus. Selection
 * and reservation states show the detail layout; ride, park and pause states show the control
 * buttons. Along the way it themes the card by model code and prices it from cached plans. Pricing
 * runs bindScooter, then updatePlan, then updatePriceBlock, and the account-type switch feeds back
 * into updatePlan through the shared currentScooterId and currentPlanType. onClick routes taps to
 * the shared RentalViewModel for reserve, ride, beep and tariff requests, and a BEEP state queues
 * three delayed messages on BeepHandler that flash the beep icon.
 */
package app.map.panel;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Annotation;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.CardFieldHelper;
import app.invoice.data.InvoiceState;
import app.model.Scooter;
import app.model.ScooterPlan;
import app.model.ScooterRide;
import app.panel.MapFragment;
import app.panel.ScooterStatus;
import app.rental.ActionConsumer;
import app.rental.EventConsumer;
import app.rental.RentalViewModel;
import app.rental.TariffLoader;
import app.result2.Resource;
import app.model.BusinessQuota;
import app.model.Coupon2;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import app.service.AddOnPlanService;
import app.service.BusinessPlanService;
import app.ui.widget.ButtonAnimator;
import app.util.AppUtils;
import app.util.SpannedFormatter;
import androidx.core.content.ContextCompat;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.data.remote.apireqbody.ZoneCheckRequestBody;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * A card view built in code. The constructor inflates map_bottom_info_layout without a parent, so
 * this FrameLayout does not hold that view as a child; it is kept in the public contentView field.
 * The panel is its own click listener for six views and dispatches on view id in onClick.
 */
public final class ScooterInfoPanel extends FrameLayout implements View.OnClickListener {
    public ImageView beepIcon;
    public Button centerButton;
    public ButtonAnimator centerButtonStyler;
    public ImageButton leftButton;
    public ImageButton rightButton;
    public View controlCenterLine;
    public ImageButton beepButton;
    public ImageView beepBackground;
    public ImageView modelIcon;
    public ImageView batteryIcon;
    public TextView scooterIdText;
    public TextView rangeText;
    public TextView priceDetailText;
    public TextView scooterModelText;
    public TextView accountTypeText;
    public ConstraintLayout detailInfoLayout;
    public ConstraintLayout btnInfoLayout;
    public CardView cardLayout;
    public SwitchCompat accountTypeSwitch;
    public Button resumeRideButton;
    public View contentView;
    public final Context context;
    public final MapFragment host;
    public boolean isExpanded;
    /**
     * Taken once from the fragment at construction; the center, beep, left and right button paths
     * in onClick read its currentScooter state on every tap.
     */
    public RentalViewModel presenter;
    public AnimatorSet openAnimator;
    public AnimatorSet closeAnimator;
    /**
     * Queues the timed beep-icon flashes for the BEEP state; the NONE state clears its queue.
     */
    public final BeepHandler beepHandler;
    public ObjectAnimator blinkAnimator;
    /**
     * Holds only the most recent flash started by BeepHandler, so cancelling it in NONE stops just
     * that one.
     */
    public ObjectAnimator beepAnimator;
    public PreferenceHelper preferenceHelper;
    /**
     * updatePlan posts a delayed retry only while this is below 3.
     */
    public int retryCount;
    public final Handler mainHandler;
    /**
     * Set at the end of render for every non-null state, including states the switch ignores.
     */
    public InvoiceState lastState;
    public int lastClickedId;
    /**
     * Holds the scooter model code last given to updatePlan, so the switch listener and
     * updatePriceBlock can reprice without the ride.
     */
    public int currentPlanType;
    /**
     * Holds the service id last given to updatePlan, not the plate; null makes updatePlan return
     * before pricing.
     */
    public String currentScooterId;
    public boolean isBusy;


    /**
     * Looks up every view by id in the freshly inflated layout, so each id must exist there or the
     * setOnClickListener calls that follow fail. The fragment's context, rentalViewModel and
     * preferenceHelper are read once here, so they must be set before the panel is built, and
     * later replacements in the fragment are not seen by the fields.
     */
    public ScooterInfoPanel(final MapFragment mapFragment) {
        super(mapFragment.getContext());
        this.host = mapFragment;
        this.context = mapFragment.getContext();
        this.contentView = inflate(this.context, R.layout.map_bottom_info_layout, null);
        leftButton = this.contentView.findViewById(R.id.btn_left);
        leftButton.setOnClickListener(this);
        rightButton = this.contentView.findViewById(R.id.btn_right);
        rightButton.setOnClickListener(this);
        controlCenterLine = this.contentView.findViewById(R.id.control_center_line);
        centerButton = this.contentView.findViewById(R.id.btn_center);
        centerButton.setOnClickListener(this);

        // The styler is given the disabled-look background and text colour resources for the
        // center button.
        centerButtonStyler = new ButtonAnimator(getContext(), centerButton);
        centerButtonStyler.backgroundRes = R.drawable.btn_round_disable_same;
        centerButtonStyler.textColorRes = R.color.btn_main_text_disable_same;

        resumeRideButton = this.contentView.findViewById(R.id.btn_resume_ride);
        resumeRideButton.setOnClickListener(this);
        beepButton = this.contentView.findViewById(R.id.btn_beep);
        beepButton.setOnClickListener(this);
        beepBackground = this.contentView.findViewById(R.id.beep_bg);
        beepIcon = this.contentView.findViewById(R.id.beep_icon);
        modelIcon = this.contentView.findViewById(R.id.scooter_model_img);
        scooterIdText = this.contentView.findViewById(R.id.scooter_id_text);
        rangeText = this.contentView.findViewById(R.id.range_text);
        priceDetailText = this.contentView.findViewById(R.id.price_detail);
        priceDetailText.setOnClickListener(this);
        scooterModelText = this.contentView.findViewById(R.id.scooter_model_text);
        accountTypeText = this.contentView.findViewById(R.id.account_type);
        batteryIcon = this.contentView.findViewById(R.id.battery_img);
        detailInfoLayout = this.contentView.findViewById(R.id.detail_info_bottom_layout);
        btnInfoLayout = this.contentView.findViewById(R.id.btn_info_bottom_layout);
        cardLayout = this.contentView.findViewById(R.id.card_layout);
        openAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this.context, R.animator.bottom_panel_open);
        closeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this.context, R.animator.bottom_panel_close);
        accountTypeSwitch = this.contentView.findViewById(R.id.account_type_switch);
        // checkedChangeListener is a field initializer, and Java runs those after super() returns
        // and before this body, so it is already non-null here.
        accountTypeSwitch.setOnCheckedChangeListener(checkedChangeListener);
        presenter = mapFragment.rentalViewModel;
        preferenceHelper = mapFragment.preferenceHelper;
        // Both handlers post to the main looper because their work touches views; mainHandler
        // carries the delayed plan retry and beepHandler the beep flashes.
        mainHandler = new Handler(Looper.getMainLooper());
        beepHandler = new BeepHandler(Looper.getMainLooper());
    }

    /**
     * Static entry point that re-enables the beep button and clears its selected look, for code
     * that holds the panel but cannot call the private setter.
     */
    public static void restoreBeepButton(ScooterInfoPanel panel) {
        panel.setBeepBtnSelectEnabled(true);
    }

    /**
     * Returns true for a null ride or for any model code other than 500. render and showBeginRide
     * use it to decide on the beep button and, in RIDE, on the right button.
     */
    public static boolean isBeepAllowed(ScooterRide ride) {
        return ride == null || ride.getScooterModelCode() != 500;
    }

    /**
     * Enabled and selected move in opposite directions: enabling clears the selected state and
     * disabling sets it, so a beep button that cannot be tapped shows as pressed.
     */
    private void setBeepBtnSelectEnabled(boolean enabled) {
        beepButton.setEnabled(enabled);
        if (enabled) {
            beepButton.setSelected(false);
        } else {
            beepButton.setSelected(true);
        }
    }

    /**
     * Hiding also shrinks the beep button back to scale 1 and fades its background, so a later
     * show starts from the resting look.
     */
    private void setBeepBtnVisible(boolean visible) {
        beepButton.setVisibility(visible ? VISIBLE : GONE);
        beepBackground.setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            pulseBeepButton(false);
        }
    }

    /**
     * Fills the card from a ride in order: plate, range, theme, battery level, then price.
     * updatePlan runs before updatePriceBlock because the latter may overwrite priceDetailText or
     * call updatePlan again with the business flag.
     */
    public final void bindScooter(ScooterRide ride) {
        // A null plate leaves the previous text in place rather than clearing it.
        if (ride.getPlate() != null) {
            scooterIdText.setText(ride.getPlate());
        }
        // The cast truncates toward zero; a range of 12.7 becomes "12" before the km suffix is
        // appended.
        String mileage = Integer.toString((int) ride.getRemainingMileage());
        mileage = mileage + context.getString(R.string.mileage_km);
        rangeText.setText(mileage);

        // Model code 0 skips theming entirely, so the views keep whatever theme was applied last.
        if (ride.getScooterModelCode() != 0) {
            // Service type 2 chooses among three themes and passes the ride's colour code; every
            // other service type passes 0 as the colour.
            if (ride.getServiceType() == 2) {
                if (ride.getScooterModelCode() == 201) {
                    applyTheme(VivaBusinessModel.getInstance(), ride.getScooterColorCode());
                } else if (ride.getScooterModelCode() == 402) {
                    applyTheme(VivaMixBusinessModel.getInstance(), ride.getScooterColorCode());
                } else {
                    applyTheme(Scooter2PlusModel.getInstance(), ride.getScooterColorCode());
                }
            } else {
                // Codes 101 and 500 both map to KoiScooterModel, and any code not listed falls
                // back to Scooter2Model.
                if (ride.getScooterModelCode() == 200) {
                    // Lazily create the shared theme instance
                    if (VivaModel.instance == null) {
                        synchronized (VivaModel.class) {
                            if (VivaModel.instance == null) {
                                VivaModel.instance = new VivaModel();
                            }
                        }
                    }
                    // The same VivaModel.instance is reused by the SELECTED branch of render.
                    applyTheme(VivaModel.instance, 0);
                } else if (ride.getScooterModelCode() == 101) {
                    applyTheme(KoiScooterModel.getInstance(), 0);
                } else if (ride.getScooterModelCode() == 102) {
                    applyTheme(Scooter2DotsModel.getInstance(context), 0);
                } else if (ride.getScooterModelCode() == 300) {
                    applyTheme(Scooter3Model.getInstance(), 0);
                } else if (ride.getScooterModelCode() == 400) {
                    applyTheme(VivaMixPlusModel.getInstance(), 0);
                } else if (ride.getScooterModelCode() == 401) {
                    applyTheme(VivaMixModel.getInstance(), 0);
                } else if (ride.getScooterModelCode() == 500) {
                    applyTheme(KoiScooterModel.getInstance(), 0);
                } else {
                    applyTheme(Scooter2Model.getInstance(), 0);
                }
            }
        }

        batteryIcon.setImageLevel(ride.getSocLevel());

        updatePlan(ride.getServiceId(), ride.getScooterModelCode(), false);

        // The unlock flag drives the beep-button pulse: true grows it to scale 1.25, false returns
        // it to 1.
        pulseBeepButton(ride.getUnlockFlag());
        updatePriceBlock(ride.hasUserPass(), ride.getUserPassValidTo());

    }

    /**
     * Each theme getter feeds one view. The first three give image resources for the battery, the
     * model picture and the beep icon, and the last two of these vary by colour. The last three
     * give the model label its text, its text appearance and its background.
     */
    public final void applyTheme(ScooterTheme model, int color) {
        batteryIcon.setImageResource(model.p0());
        modelIcon.setImageResource(model.w0(color));
        beepIcon.setImageResource(model.v0(color));
        scooterModelText.setText(model.x0());
        scooterModelText.setTextAppearance(model.y0());
        scooterModelText.setBackgroundResource(model.z0());
    }

    /**
     * Flipping the switch relabels the trip type, reprices the stored service and model with the
     * matching business flag, and saves the choice so updatePriceBlock restores it on the next
     * bind.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                accountTypeText.setText(context.getString(R.string.scooter_panel_business_trip_title));
                updatePlan(currentScooterId, currentPlanType, true);
            } else {
                accountTypeText.setText(context.getString(R.string.scooter_panel_personal_trip_title));
                updatePlan(currentScooterId, currentPlanType, false);
            }

            preferenceHelper.setCorporateBasicSelect(isChecked);

        }
    };

    /**
     * Records the service id and model code first, even when it returns early, so later reprices
     * from the switch use them. The first cached plan whose service id matches case-insensitively
     * and whose model code is equal supplies the minimum price, the minimum minutes and the rate.
     * If no plan matches, the price text is cleared.
     */
    public final void updatePlan(final String serviceId, final int scooterModelCode, final boolean isBusiness) {
        currentPlanType = scooterModelCode;
        this.currentScooterId = serviceId;
        if (serviceId == null)
            return;
        List<ScooterPlan> plans = this.preferenceHelper.getPlans();
        // A null list means no plans are cached. The text is cleared and, while retryCount is
        // below 3, an UpdateRunnable is posted to the main handler one second later.
        if (plans == null) {
            priceDetailText.setText("");
            // Plans not loaded yet: retry later
            if (retryCount < 3) {
                mainHandler.postDelayed(new UpdateRunnable(this), 1000L);
            }
            return;
        }
        for (ScooterPlan scooterPlan : plans) {
            if (serviceId.equalsIgnoreCase(scooterPlan.getServiceId()) && scooterModelCode == scooterPlan.getScooterModelCode()) {
                // The two branches differ only in the caption resource, and buildPriceText may
                // replace either caption when the add-on flag is set.
                if (isBusiness) {
                    SpannableStringBuilder caption = buildPriceText(R.string.scooter_pancel_business_basic_plan);
                    Currency.getInstance(new Locale("zh", "TW"));
                    // The pattern "0.#" keeps at most one decimal and drops a trailing zero: 3.0
                    // prints "3", 2.5 prints "2.5" and 2.56 prints "2.6".
                    NumberFormat format = new DecimalFormat("0.#");
                    // The formatter receives the minimum price, the minimum minutes and the rate,
                    // in that order.
                    priceDetailText.setText(SpannedFormatter.format(caption,
                            format.format(scooterPlan.getMinPrice()), Integer.toString(scooterPlan.getMinMinutes()), format.format(scooterPlan.getRate())));
                } else {
                    SpannableStringBuilder caption = buildPriceText(R.string.caption_pricing_more_plan);
                    Currency.getInstance(new Locale("zh", "TW"));
                    NumberFormat format = new DecimalFormat("0.#");
                    priceDetailText.setText(SpannedFormatter.format(caption, format.format(scooterPlan.getMinPrice()), Integer.toString(scooterPlan.getMinMinutes()),
                            format.format(scooterPlan.getRate())));
                }

                return;
            }
        }

        priceDetailText.setText("");
    }

    /**
     * Loads a styled caption and turns each annotation with key font and value title_emphasis into
     * a StyleSpan over the same range. The cast needs a resource with markup, because getText
     * returns a SpannedString only for styled strings. When the add-on purchased preference is
     * true, caption_pricing_more_plan replaces whatever caption was asked for.
     */
    public final SpannableStringBuilder buildPriceText(int caption) {
        SpannedString ts = (SpannedString) context.getText(caption);
        if (this.preferenceHelper.prefs.getBoolean("PREF_KEY_UUPay_AddOn_Purchased", false)) {
            ts = (SpannedString) context.getText(R.string.caption_pricing_more_plan);
        }

        Annotation annotations[] = ts.getSpans(0, ts.length(), Annotation.class);
        // The builder is a copy of ts, so span offsets read from ts are valid positions in it.
        SpannableStringBuilder ssb = new SpannableStringBuilder(ts);

        for (Annotation annotation : annotations) {
            if (annotation.getKey().equalsIgnoreCase("font")) {
                if (annotation.getValue().equalsIgnoreCase("title_emphasis")) {
                    Typeface sb = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.flama_medium);
                    // StyleSpan carries only the style value of the loaded typeface, such as bold,
                    // and not the typeface itself.
                    ssb.setSpan(new StyleSpan(sb.getStyle()), ts.getSpanStart(annotation), ts.getSpanEnd(annotation), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }

        return ssb;
    }

    /**
     * Applies one InvoiceState to the card; a null state is ignored and lastState keeps its old
     * value. When the state has no Scooter but does have ride data, a Scooter is built from that
     * ride and stored back into state.result, so later reads of the same state see it.
     */
    public final void render(InvoiceState state) {
        if (state == null) {
            return;
        }
        ScooterStatus code = state.repository;
        Objects.toString(code);
        Scooter m = null;
        // Build the scooter from the ride data when it is missing
        if (state.result == null) {
            ScooterRide error = state.error;
            if (error != null) {
                state.result = new Scooter(error);
                m = state.result;
            }
        } else {
            m = state.result;
        }
        Objects.toString(m);
        // Each case sets all the views it needs; a state that is not listed falls to default and
        // only updates lastState.
        switch (code) {
            case NONE:
                // NONE collapses the card. Over 200 ms the center button shrinks from its dimen
                // width to 50 dp and its text from 24 to 0, with HideOnCancelListener attached to
                // the set.
                cardLayout.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.default_thin_gray));
                setBeepBtnVisible(false);
                ValueAnimator va = ValueAnimator.ofInt(getResources().getDimensionPixelSize(R.dimen.map_center_button_width), (int) AppUtils.Dp2px(50.0F, context));
                va.addUpdateListener(new WidthUpdateListener(this));
                ValueAnimator textSizeVA = ValueAnimator.ofInt(24, 0);
                textSizeVA.addUpdateListener(new TextSizeUpdateListener(this));
                AnimatorSet set = new AnimatorSet();
                set.setDuration(200);
                set.playTogether(va, textSizeVA);
                set.addListener(new HideOnCancelListener(this));
                set.start();
                // A null token removes every queued message, which drops any flashes still pending
                // from BEEP.
                beepHandler.removeCallbacksAndMessages(null);
                if (beepAnimator != null) {
                    beepAnimator.cancel();
                }
                // The beep button and the account switch are enabled again so the next selection
                // starts usable.
                setBeepBtnSelectEnabled(true);
                accountTypeSwitch.setEnabled(true);
                break;

            // RESERVED fills the card, then showBeginRide shows the begin-ride label and locks the
            // account switch.
            case RESERVED:
                bindScooter(state.error);
                showBeginRide(state.error);
                break;

            case RIDE:

                bindScooter(state.error);

                ScooterRide ride = state.error;
                cardLayout.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.default_thin_gray));
                resumeRideButton.setVisibility(GONE);
                leftButton.setVisibility(VISIBLE);

                // RIDE puts the unlock drawable on the left button.
                leftButton.setImageResource(R.drawable.btn_unlock);

                // The zoom pulse plays only when the button row was hidden, that is on the render
                // that first brings it in, and not on repeated RIDE states.
                if (btnInfoLayout.getVisibility() == GONE) {
                    zoomPulse(leftButton);
                    zoomPulse(rightButton);
                }

                // The right button and its divider appear only when isBeepAllowed is false, which
                // means model code 500.
                if (isBeepAllowed(ride)) {
                    rightButton.setVisibility(GONE);
                    controlCenterLine.setVisibility(GONE);
                } else {
                    rightButton.setVisibility(VISIBLE);
                    controlCenterLine.setVisibility(VISIBLE);
                }

                detailInfoLayout.setVisibility(GONE);
                btnInfoLayout.setVisibility(VISIBLE);
                // The center button grows back only when it is INVISIBLE; otherwise only its text
                // and enabled state change.
                if (centerButton.getVisibility() == INVISIBLE) {
                    centerButton.setVisibility(VISIBLE);
                    animateCenterButtonIn();
                }
                centerButton.setEnabled(true);
                centerButton.setText(R.string.button_end_ride);
                // The beep button is hidden in RIDE, and hiding it also resets its pulse.
                setBeepBtnVisible(false);
                break;

            case PARK:

                bindScooter(state.error);

                ScooterRide ride1 = state.error;

                // PARK shows the lock drawable and pulses only the left button, because the right
                // button and divider are always hidden in this state.
                leftButton.setImageResource(R.drawable.btn_lock);

                if (btnInfoLayout.getVisibility() == GONE)
                    zoomPulse(leftButton);

                rightButton.setVisibility(GONE);
                controlCenterLine.setVisibility(GONE);

                detailInfoLayout.setVisibility(GONE);
                btnInfoLayout.setVisibility(VISIBLE);
                if (centerButton.getVisibility() == INVISIBLE) {
                    centerButton.setVisibility(VISIBLE);
                    animateCenterButtonIn();
                }
                centerButton.setEnabled(true);
                centerButton.setText(R.string.button_end_ride);
                // Unlike RIDE, the beep button may show here when the model allows it.
                setBeepBtnVisible(isBeepAllowed(ride1));
                break;

            case BEEP:
                // BEEP keeps the current layout and shows a long toast; while riding, it also
                // switches to the begin-ride view.
                Toast toast = Toast.makeText(context, context.getString(R.string.snackbar_message_body_find_my_scooter), Toast.LENGTH_LONG);
                toast.show();
                if (state.error.isRiding()) {
                    showBeginRide(state.error);
                }
                // Schedule three beep flashes, 1.8 s apart
                int count = 3;
                // Message i is sent with a delay of i * 1800 ms, so the flashes start at 0, 1800
                // and 3600 ms. Each lasts 1500 ms, which leaves a 300 ms gap between them, and
                // arg1 carries the index.
                for (int duration = count, i = 0; i < duration; i++) {
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = i;

                    beepHandler.sendMessageDelayed(message, i * 1800);
                }
                // The beep button stays disabled and selected until setBeepBtnSelectEnabled(true)
                // runs, for example through restoreBeepButton or NONE.
                setBeepBtnSelectEnabled(false);
                break;
            case PAUSE:
                bindScooter(state.error);

                ScooterRide ride3 = state.error;
                // PAUSE turns the card dark navy and replaces the left and right buttons with an
                // enabled resume button, while end ride stays on the center button.
                cardLayout.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.dark_navy));
                resumeRideButton.setVisibility(VISIBLE);
                resumeRideButton.setEnabled(true);
                leftButton.setVisibility(GONE);
                rightButton.setVisibility(GONE);
                controlCenterLine.setVisibility(GONE);
                detailInfoLayout.setVisibility(GONE);
                btnInfoLayout.setVisibility(VISIBLE);
                if (centerButton.getVisibility() == INVISIBLE) {
                    centerButton.setVisibility(VISIBLE);
                    animateCenterButtonIn();
                }
                centerButton.setEnabled(true);
                centerButton.setText(R.string.button_end_ride);
                setBeepBtnVisible(isBeepAllowed(ride3));
                break;
            case SELECTED:
                // Repeats the Scooter lookup done at the top of render; by this point state.result
                // is set whenever ride data existed.
                if (state.result == null) {
                    ScooterRide error = state.error;
                    if (error != null) {
                        state.result = new Scooter(error);
                        m = state.result;
                    }
                } else {
                    m = state.result;
                }
                // Here the card is filled from the Scooter rather than a ScooterRide, with the
                // same range, theme and battery rules as bindScooter.
                scooterIdText.setText(m.getPlate());
                String mileage = Integer.toString((int) m.getRemainingMileage());
                mileage = mileage + context.getString(R.string.mileage_km);
                rangeText.setText(mileage);

                if (m.getServiceType() == 2) {
                    if (m.getModelCode() == 201) {
                        applyTheme(VivaBusinessModel.getInstance(), m.getColorCode());
                    } else if (m.getModelCode() == 402) {
                        applyTheme(VivaMixBusinessModel.getInstance(), m.getColorCode());
                    } else {
                        applyTheme(Scooter2PlusModel.getInstance(), m.getColorCode());
                    }
                } else {
                    if (m.getModelCode() == 200) {
                        // Lazily create the shared theme instance
                        if (VivaModel.instance == null) {
                            synchronized (VivaModel.class) {
                                if (VivaModel.instance == null) {
                                    VivaModel.instance = new VivaModel();
                                }
                            }
                        }
                        applyTheme(VivaModel.instance, 0);
                    } else if (m.getModelCode() == 101) {
                        applyTheme(KoiScooterModel.getInstance(), 0);
                    } else if (m.getModelCode() == 102) {
                        applyTheme(Scooter2DotsModel.getInstance(context), 0);
                    } else if (m.getModelCode() == 300) {
                        applyTheme(Scooter3Model.getInstance(), 0);
                    } else if (m.getModelCode() == 400) {
                        applyTheme(VivaMixPlusModel.getInstance(), 0);
                    } else if (m.getModelCode() == 401) {
                        applyTheme(VivaMixModel.getInstance(), 0);
                    } else if (m.getModelCode() == 500) {
                        applyTheme(KoiScooterModel.getInstance(), 0);
                    } else {
                        applyTheme(Scooter2Model.getInstance(), 0);
                    }
                }

                batteryIcon.setImageLevel(m.getSocLevel());

                // The model code is cast to int for updatePlan's comparison with each plan's model
                // code.
                int scooterModelCode = (int) m.getModelCode();

                updatePlan(m.getServiceId(), scooterModelCode, false);

                // The pass arguments come from preferences rather than from a ride, and
                // updatePriceBlock may then reprice with the business flag.
                updatePriceBlock(preferenceHelper.hasCachedValue(), preferenceHelper.accessTokenExpiredTime);
                detailInfoLayout.setVisibility(View.VISIBLE);
                btnInfoLayout.setVisibility(View.GONE);
                if (centerButton.getVisibility() == INVISIBLE) {
                    centerButton.setVisibility(VISIBLE);
                    animateCenterButtonIn();
                }
                centerButton.setEnabled(true);
                centerButton.setText(R.string.button_reserve_scooter);
                setBeepBtnVisible(false);
                // The switch is enabled so the trip type can be chosen before reserving.
                accountTypeSwitch.setEnabled(true);
                break;
            default:
                break;
        }
        this.lastState = state;

    }

    /**
     * Blinks a button by animating alpha from 1 to 0 in 500 ms and back, with no end (repeat count
     * -1 with REVERSE), so one full blink takes one second. Any earlier blink is cancelled first
     * so only one runs at a time.
     */
    public final void startBlink(ImageButton btn) {
        if (blinkAnimator != null) {
            blinkAnimator.cancel();
            blinkAnimator = null;
        }
        blinkAnimator = ObjectAnimator.ofFloat(btn, "alpha", 1, 0);
        blinkAnimator.setDuration(500);
        blinkAnimator.setRepeatCount(-1);//设置重复的次数
        blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);//重复执行的顺序：正序，倒序
        blinkAnimator.addListener(new ResetAlphaListener(btn));
        blinkAnimator.start();
    }

    /**
     * Reverses the NONE collapse: over 200 ms, after a 200 ms delay, the width grows from 50 dp to
     * the dimen width and the text from 0 to 24 sp. The width is written into the layout params,
     * so requestLayout is needed for it to take effect.
     */
    public final void animateCenterButtonIn() {
        ValueAnimator va = ValueAnimator.ofInt((int) AppUtils.Dp2px(50.0F, context), getResources().getDimensionPixelSize(R.dimen.map_center_button_width));
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int widthValue = (Integer) animation.getAnimatedValue();
                centerButton.getLayoutParams().width = widthValue;
                centerButton.requestLayout();
            }
        });
        ValueAnimator textSizeVA = ValueAnimator.ofInt(0, 24);
        textSizeVA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getAnimatedValue is an Integer from ofInt, so the text size moves in whole sp
                // steps.
                centerButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) animation.getAnimatedValue());
            }
        });
        AnimatorSet as = new AnimatorSet();
        as.setDuration(200);//动画时间
        as.playTogether(va, textSizeVA);
        as.setStartDelay(200);
        as.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                centerButton.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        as.start();
    }

    /**
     * Inflates a new AnimatorSet on each call, so RIDE can pulse the left and right buttons at the
     * same time without the two sharing one target.
     */
    public final void zoomPulse(ImageButton imageButton) {
        AnimatorSet zooming2 = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.zoom_in_out);
        zooming2.setTarget(imageButton);
        zooming2.start();
    }

    /**
     * Scales the beep button and its background between 1 and 1.25 in 150 ms and fades the
     * background in or out with them. If the button is already at the target scale, only the
     * background alpha is set; for example, a second true call leaves the scale at 1.25 and just
     * makes the background opaque. The check compares floats exactly, which matches once an
     * animation has ended on its end value.
     */
    public final void pulseBeepButton(boolean pulse) {
        if (pulse) {
            if (this.beepButton.getScaleX() == 1.25F) {
                this.beepBackground.setAlpha(1f);
            } else {
                PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 1.25F);
                PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 1.25F);
                PropertyValuesHolder alpha1Holder = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f);
                // The same scale holders drive both views so they grow in step; only the
                // background also gets the alpha holder.
                ObjectAnimator imageViewBeepObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.beepButton, propertyValuesHolder, propertyValuesHolder2);

                ObjectAnimator beepAnimator = ObjectAnimator.ofPropertyValuesHolder(this.beepBackground, propertyValuesHolder, propertyValuesHolder2,alpha1Holder);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(imageViewBeepObjectAnimator, beepAnimator);
                animatorSet.setDuration(150);
                animatorSet.start();
            }
        } else {

            if (this.beepButton.getScaleX() == 1.0F) {
                this.beepBackground.setAlpha(0f);
            } else {
                PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.25F, 1.0F);
                PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.25F, 1.0F);
                PropertyValuesHolder alpha0Holder = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f);
                ObjectAnimator imageViewBeepObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.beepButton, propertyValuesHolder1, propertyValuesHolder2);

                ObjectAnimator beepAnimator = ObjectAnimator.ofPropertyValuesHolder(this.beepBackground,propertyValuesHolder1, propertyValuesHolder2,alpha0Holder);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(imageViewBeepObjectAnimator, beepAnimator);
                animatorSet.setDuration(150);
                animatorSet.start();
            }
        }
    }

    /**
     * Chooses among three pricing modes: business charter, a valid pass, or the normal plan with
     * an optional business switch. The first two set priceDetailText directly and hide the switch.
     * The third reprices through updatePlan with the stored service id and model code.
     */
    public final void updatePriceBlock(Boolean hasScooterPass, Long scooterPassExpiredAt) {
        if (CardFieldHelper.isBusinessCharter(this.preferenceHelper)) {
            this.accountTypeText.setVisibility(View.VISIBLE);
            this.accountTypeText.setText(preferenceHelper.getCorporateCompany());
            this.accountTypeText.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            this.accountTypeSwitch.setVisibility(View.GONE);
            this.priceDetailText.setText(context.getString(R.string.scooter_panel_business_charter_scooter_free_fee));
        } else if (hasScooterPass) {
            this.accountTypeText.setVisibility(View.VISIBLE);
            this.accountTypeSwitch.setVisibility(View.GONE);
            this.accountTypeText.setText(R.string.day_pass_plan_name);
            this.accountTypeText.setTextColor(ContextCompat.getColor(context, R.color.dark_aqua));
            // The pass caption goes through buildPriceText so its emphasis spans apply, and the
            // expiry time is formatted by AppUtils.formatDateTime.
            final CharSequence text = SpannedFormatter.format(buildPriceText(R.string.scooter_panel_day_pass_pricing_detail_title_until_time), AppUtils.formatDateTime(scooterPassExpiredAt));
            this.priceDetailText.setText(text);
        } else {
            this.accountTypeText.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            if (this.preferenceHelper.getCorporateBasic()) {
                this.accountTypeText.setVisibility(View.VISIBLE);
                this.accountTypeSwitch.setVisibility(View.VISIBLE);
                // setChecked calls checkedChangeListener only when the value changes, and that
                // call relabels, reprices and writes the same value back. The branch below repeats
                // the work so the unchanged case is also priced.
                this.accountTypeSwitch.setChecked(this.preferenceHelper.getCorporateBasicSelect());
                if (this.preferenceHelper.getCorporateBasicSelect()) {
                    this.accountTypeText.setText(R.string.scooter_panel_business_trip_title);
                    updatePlan(this.currentScooterId, this.currentPlanType, true);
                } else {
                    this.accountTypeText.setText(R.string.scooter_panel_personal_trip_title);
                    updatePlan(this.currentScooterId, this.currentPlanType, false);
                }
            } else {
                // Without corporate basic, both account views are hidden and only the personal
                // plan is priced.
                this.accountTypeText.setVisibility(View.GONE);
                this.accountTypeSwitch.setVisibility(View.GONE);
                updatePlan(this.currentScooterId, this.currentPlanType, false);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Records the clicked id before dispatching, so it is kept even for ids no case handles.
        lastClickedId = view.getId();
        switch (view.getId()) {

            case R.id.btn_center:

                // All buttons and the account switch are disabled before any branch runs. A state
                // that none of the branches below matches posts nothing, and this method then
                // leaves them disabled.
                setAllBtnEnable(false);
                // States 0 and 4 take the reserve path, where checks run in order and the first
                // failure posts Resource.error(-1, "", null): first a missing marker or location
                // off, then checkAccountState returning true. A user status other than 3 fetches a
                // session first. Status 3 with payment set up and the scooter within range
                // requests the rent directly, and anything else is an error.
                if (presenter.currentScooter.getState() == 0 || presenter.currentScooter.getState() == 4) {

                    Log.d("i", "reserve ++++=");

                    // syncPending is set before the checks, so it stays true even when the
                    // reservation fails; state 1 later reads it to choose between sending a
                    // request and setting rentalActiveSubject.
                    presenter.preferenceHelper.syncPending = true;

                    Scooter selectedScooter = presenter.selectedMarker;

                    if (selectedScooter == null || !presenter.isLocationEnabled()) {
                        presenter.reserveResultSubject.setValue(Resource.error(-1, "", null));
                    } else if (presenter.checkAccountState()) {
                        presenter.reserveResultSubject.setValue(Resource.error(-1, "", null));
                    } else if (presenter.preferenceHelper.getUserStatus() != 3) {
                        presenter.reserveResultSubject.setValue(Resource.loading(null));
                        // ActionConsumer runs on subscribe and EventConsumer on success; a failure
                        // posts the error Resource after switching to the main thread.
                        presenter.scooterListRepository.fetchSession().doOnSubscribe(new ActionConsumer(presenter, 1))
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new EventConsumer(presenter, 2), th -> presenter.reserveResultSubject.setValue(Resource.error(-1, "", null)));

                    } else if (presenter.isPaymentSetupComplete() && presenter.isWithinRideRange()) {
                        presenter.reserveResultSubject.setValue(Resource.loading(null));
                        presenter.requestRentScooter(0, presenter.selectedMarker.getId(), "");
                    } else {
                        presenter.reserveResultSubject.setValue(Resource.error(-1, "", null));
                    }
                } else if (presenter.currentScooter.getState() == 1) {
                    // In state 1, a pending sync sends request body 2; otherwise the view model is
                    // told the rental is active.
                    if (presenter.preferenceHelper.syncPending) {
                        presenter.submitRideRequest(new ZoneCheckRequestBody(2));
                    } else {
                        presenter.rentalActiveSubject.setValue(true);
                    }
                } else if (presenter.currentScooter.getState() == 2 || presenter.currentScooter.getState() == 3) {
                    // States 2, 3 and 5 all post message code 5.
                    presenter.messageCodeSubject.setValue(5);
                } else if (presenter.currentScooter.getState() == 5) {
                    presenter.messageCodeSubject.setValue(5);
                }

                break;

            case R.id.btn_beep:

                // The beep button is marked selected on every tap. A request is sent only while
                // the scooter is riding or in state 3 or 5.
                beepButton.setSelected(true);
                if ((presenter.currentScooter.isRiding()) || (presenter.currentScooter.getState() == 5) || (presenter.currentScooter.getState() == 3)) {

                    // isBeepDue picks request body 8 over body 1.
                    if (presenter.isBeepDue()) {
                        presenter.submitRideRequest(new ZoneCheckRequestBody(8));
                    } else {
                        presenter.submitRideRequest(new ZoneCheckRequestBody(1));
                    }
                }

                break;

            case R.id.btn_left:
                // The left button sends body 3 in state 2 and body 2 in state 3; other states send
                // nothing.
                if (presenter.currentScooter.getState() == 2) {
                    presenter.submitRideRequest(new ZoneCheckRequestBody(3));

                } else if (presenter.currentScooter.getState() == 3) {
                    presenter.submitRideRequest(new ZoneCheckRequestBody(2));

                }

                break;

            case R.id.btn_right:

                // The right button acts only in state 2, where it posts message code 29.
                if (presenter.currentScooter.getState() == 2) {
                    presenter.messageCodeSubject.setValue(29);
                }

                break;

            case R.id.price_detail: {
                // Three cases for a tap on the price text. A business basic selection that is not
                // a charter loads business plans, the add-on purchased flag loads add-on plans,
                // and anything else sets loadingSubject. The first two do nothing while location
                // is off.
                if (!CardFieldHelper.isBusinessCharter(preferenceHelper) && preferenceHelper.getCorporateBasicSelect()) {
                    if (presenter.isLocationEnabled()) {
                        // Loading is posted through the loader's owner before the request is
                        // built, while the final result goes to presenter directly.
                        Resource loading = Resource.loading(null);
                        TariffLoader tariffLoader = presenter.tariffLoader;
                        ((RentalViewModel) tariffLoader.owner).setBusinessTariffResult(loading);
                        BusinessPlanService businessService = tariffLoader.businessService;
                        // The authorization header is read from the service session once, when the
                        // request is built.
                        String token = businessService.session.getAuthorizationHeader();
                        // Was StreamStep kind 10: the request joins the view model's disposables.
                        Single<Response<BusinessQuota>> request = businessService.api.fetchBusinessPlans(token)
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(presenter::track);
                        // Was PriceCallback kind 0: the answer becomes a Resource.
                        Single<Resource<BusinessQuota>> mapped = request.map(Resource::fromResponse)
                                .observeOn(AndroidSchedulers.mainThread());
                        // Was TariffCallback kind 0 and CallbackAdapter kind 10: the result, or a failure, goes to the view model.
                        mapped.subscribe(presenter::setBusinessTariffResult,
                                error -> presenter.setBusinessTariffResult(Resource.error(-1, "", null)));
                    }
                } else if (!CardFieldHelper.isBusinessCharter(preferenceHelper) && preferenceHelper.prefs.getBoolean("PREF_KEY_UUPay_AddOn_Purchased", false)) {
                    if (presenter.isLocationEnabled()) {
                        Resource loading = Resource.loading(null);
                        TariffLoader tariffLoader = presenter.tariffLoader;
                        ((RentalViewModel) tariffLoader.owner).setAddOnTariffResult(loading);
                        AddOnPlanService addOnService = tariffLoader.addOnService;
                        String token = addOnService.session.getAuthorizationHeader();
                        // The add-on request also sends the app's language code.
                        String languageCode = AppUtils.getLanguageCode();
                        // Was StreamStep kind 13: the request joins the view model's disposables.
                        Single<Response<Coupon2>> request = addOnService.api.fetchAddOnPlans(token, languageCode)
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(presenter::track);
                        // Was DispatchAdapter kind 11: the answer becomes a Resource.
                        Single<Resource<Coupon2>> mapped = request.map(Resource::fromResponse)
                                .observeOn(AndroidSchedulers.mainThread());
                        // Was PriceCallback kind 1 and TariffCallback kind 1: the result, or a failure, goes to the view model.
                        mapped.subscribe(presenter::setAddOnTariffResult,
                                error -> presenter.setAddOnTariffResult(Resource.error(-1, "", null)));
                    }
                } else {
                    // For any other account, a tap on the price text only sets loadingSubject to
                    // true.
                    presenter.loadingSubject.setValue(true);
                }

                break;
            }

            case R.id.btn_resume_ride:
                // The resume button disables itself so a second tap cannot send another request;
                // PAUSE enables it again.
                resumeRideButton.setEnabled(false);
                if (this.host != null) {
                    this.host.listener.setProgressVisible(true);
                    // This local reads the fragment's current rentalViewModel and shadows the
                    // presenter field that was read at construction.
                    RentalViewModel presenter = this.host.rentalViewModel;
                    presenter.submitRideRequest(new ZoneCheckRequestBody(2));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows the detail layout with the begin-ride label, grows the center button if it is
     * INVISIBLE, and shows the beep button when the model allows. It also disables the account
     * switch, which NONE and SELECTED enable again.
     */
    public final void showBeginRide(ScooterRide ride) {
        detailInfoLayout.setVisibility(VISIBLE);
        btnInfoLayout.setVisibility(GONE);

        if (centerButton.getVisibility() == INVISIBLE) {
            centerButton.setVisibility(VISIBLE);
            animateCenterButtonIn();
        }

        centerButton.setEnabled(true);
        centerButton.setText(R.string.button_begin_ride_scooter);
        setBeepBtnVisible(isBeepAllowed(ride));

        accountTypeSwitch.setEnabled(false);
    }

    /**
     * Covers the center, left, right and beep buttons and the switch, but not the resume button or
     * the price text. The beep button's selected look is cleared only when enabling.
     */
    public void setAllBtnEnable(boolean enable) {
        centerButton.setEnabled(enable);
        leftButton.setEnabled(enable);
        rightButton.setEnabled(enable);
        this.beepButton.setEnabled(enable);
        if (enable) {
            this.beepButton.setSelected(false);
        }
        this.accountTypeSwitch.setEnabled(enable);
    }

    /**
     * A non-static inner handler, so it can reach the panel's views and beepAnimator; it runs on
     * the looper passed to its constructor, which here is the main looper.
     */
    public final class BeepHandler extends Handler {

        public BeepHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only messages with what == 0 are handled. Each one makes the beep icon visible and
            // flashes it twice in 1500 ms by animating alpha through 0, 1, 0, 1, 0, about 375 ms
            // per step.
            if (msg.what == 0) {

                int count = msg.arg1;
                beepIcon.setVisibility(VISIBLE);
                beepAnimator = ObjectAnimator.ofFloat(beepIcon, "alpha", 0, 1, 0, 1, 0);
                beepAnimator.setDuration(1500);
                // arg1, the flash index from 0 to 2, is passed to StateAnimatorListener.
                beepAnimator.addListener(new StateAnimatorListener(ScooterInfoPanel.this, count));
                beepAnimator.start();
            }
        }
    }
}
