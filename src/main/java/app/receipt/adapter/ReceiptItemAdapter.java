/*
 * Feeds a RecyclerView from one mixed list of model objects, turning each object into a row of its
 * own layout. getItemViewType maps the class of the object at a position to an int code.
 * onCreateViewHolder inflates the layout and builds the holder for that code. onBindViewHolder
 * casts the holder and the item back and fills the row's views. The items list is shared with the
 * caller and changed only through removeLastItem, appendItems and replaceItems, each of which
 * sends the matching change notice. Binding the last row calls loadMoreListener, and recycling a
 * card row clears its map.
 */
package app.receipt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.DetailViewHolder;
import app.ui.holder.PaymentHistoryItem;
import app.ui.holder.PaymentViewHolder;
import app.ui.holder.PromotionBannerViewHolder;
import app.ui.holder.PromotionItem;
import app.ui.holder.PromotionViewHolder;
import app.ui.holder.StoreBannerViewHolder;
import app.ui.holder.StoreDetailItem;
import app.ui.holder.StoreIntroItem;
import app.ui.holder.StorePreviewCardItem;
import app.ui.holder.StorePromotionItem;
import app.ui.holder.StoreViewHolder;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.base.custom.MissionProgressView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.GoogleMap;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

public final class ReceiptItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every holder receives this adapter context rather than the parent view's context, and bind
     * code reads colors, strings and dimensions through each holder's own copy of it.
     */
    public final Context context;
    /**
     * The constructor keeps the caller's list reference as given, so the caller and the adapter
     * share one list. Edits made straight to it skip the notify calls the mutators below send, and
     * RecyclerView then works from an outdated count until the next notice.
     */
    public final List<Object> items;
    /**
     * Handed to each holder's constructor when onCreateViewHolder runs. Holders built earlier keep
     * the reference they were given, so setting this field later reaches only holders created
     * afterwards.
     */
    public OnItemClickListener listener;
    /**
     * May be null. When set, its refresh is called each time the row at the last position is
     * bound, which can happen more than once for the same list as rows scroll out and back in.
     */
    public Refreshable loadMoreListener;

    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so each code must be distinct. Code 0 also serves as the fallback type for
     * any unmatched object.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_COUPON = 1;
    private static final int ITEM_TYPE_CARD = 2;
    private static final int ITEM_TYPE_LABEL = 3;
    private static final int ITEM_TYPE_COUPONCARD = 4;
    private static final int ITEM_TYPE_MISSIONCARD = 5;
    private static final int ITEM_TYPE_TOOLBAR = 6;
    private static final int ITEM_TYPE_PROMOTIONCARD = 7;
    private static final int ITEM_TYPE_PAYMENTCARD = 8;
    private static final int ITEM_TYPE_STORE_INTRO = 9;
    private static final int ITEM_TYPE_STORE_PROMOTION = 10;
    private static final int ITEM_TYPE_STORE_DETAIL = 11;
    private static final int ITEM_TYPE_STORE_PREVIEW_CARD = 12;
    private static final int ITEM_TYPE_BUTTON = 13;
    private static final int ITEM_TYPE_PASS_RECEIPT = 14;

    /**
     * Stores both arguments without checks. Rows can be created only once context is non-null, and
     * items must be non-null before RecyclerView asks for a count.
     */
    public ReceiptItemAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The list must hold at least one item. On an empty list the position is -1 and remove throws
     * before any notice is sent.
     */
    public void removeLastItem(){
        // The index is taken before removal so that the same value serves both the remove and the
        // notice. For a list of 5 items, index 4 is removed and notifyItemRemoved(4) is sent.
        int position = items.size() - 1;
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Adds rows at the end and animates only the new range instead of rebinding every row.
     */
    public void appendItems(ArrayList<Object> tradeItems){
        // The old size must be read before addAll, because it is the index of the first new row.
        // With 10 rows and 5 appended, notifyItemRangeInserted(10, 5) is sent. An empty argument
        // sends a range of 0.
        int position = items.size();
        items.addAll(tradeItems);
        notifyItemRangeInserted(position, tradeItems.size());
    }

    /**
     * Swaps the whole content and rebinds every row. No per-item animation runs, because
     * notifyDataSetChanged reports no positions.
     */
    public void replaceItems(List<Object> tradeItems){
        // Clearing first keeps the list reference the caller shares, rather than pointing the
        // field at a new list.
        items.clear();
        items.addAll(tradeItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The instanceof chain is tested top to bottom, so an object matching more than one class gets
     * the code of the first test it passes. Any object that matches none falls to the header code.
     */
    @Override
    public int getItemViewType(int position) {
        // Each branch looks up items.get(position) again. The list must not change between
        // RecyclerView reading the count and asking for the type.
        if(items.get(position) instanceof HeaderItem)
            return ITEM_TYPE_HEADER;
        else if(items.get(position) instanceof CouponItem)
            return ITEM_TYPE_COUPON;
        else if(items.get(position) instanceof CardItem)
            return ITEM_TYPE_CARD;
        else if(items.get(position) instanceof LabelModel)
            return ITEM_TYPE_LABEL;
        else if(items.get(position) instanceof CouponCardItem)
            return ITEM_TYPE_COUPONCARD;
        else if(items.get(position) instanceof MissionItem)
            return ITEM_TYPE_MISSIONCARD;
        else if(items.get(position) instanceof ToolbarItem)
            return ITEM_TYPE_TOOLBAR;
        else if(items.get(position) instanceof PromotionItem)
            return ITEM_TYPE_PROMOTIONCARD;
        else if(items.get(position) instanceof PaymentHistoryItem)
            return ITEM_TYPE_PAYMENTCARD;
        else if(items.get(position) instanceof StoreIntroItem)
            return ITEM_TYPE_STORE_INTRO;
        else if(items.get(position) instanceof StorePromotionItem)
            return ITEM_TYPE_STORE_PROMOTION;
        else if(items.get(position) instanceof StoreDetailItem)
            return ITEM_TYPE_STORE_DETAIL;
        else if(items.get(position) instanceof StorePreviewCardItem)
            return ITEM_TYPE_STORE_PREVIEW_CARD;
        else if(items.get(position) instanceof PassReceiptItem)
            return ITEM_TYPE_PASS_RECEIPT;
        else
            return ITEM_TYPE_HEADER;
    }

    /**
     * Builds a holder from the view-type code alone. It is called only when no recycled holder of
     * that type is free, so nothing here depends on a position.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Inflating from the parent's context uses the RecyclerView's theme for the layouts, while
        // the holders themselves receive the adapter's context.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Every layout is inflated with attachToRoot false, because RecyclerView attaches the row
        // view itself once the holder is returned.
        switch (viewType){
            case ITEM_TYPE_COUPON:
                View couponCard = inflater.inflate(R.layout.item_type_rect_layout, parent, false);
                holder = new RectCardViewHolder(context, couponCard, listener);
                break;
            case ITEM_TYPE_CARD:
                View card = inflater.inflate(R.layout.item_type_card_layout, parent, false);
                holder = new MapRouteViewHolder(context, card, listener);
                break;
            case ITEM_TYPE_LABEL:
                View button = inflater.inflate(R.layout.item_type_button_layout, parent, false);
                holder = new SendButtonViewHolder(button, listener);
                break;
            case ITEM_TYPE_COUPONCARD:
                View couponItem = inflater.inflate(R.layout.item_type_coupon_layout, parent, false);
                holder = new CouponViewHolder(context, couponItem, listener);
                break;
            case ITEM_TYPE_MISSIONCARD:
                View missionItem = inflater.inflate(R.layout.item_type_mission_layout, parent, false);
                holder = new MissionViewHolder(context, missionItem, listener);
                break;
            case ITEM_TYPE_TOOLBAR:
                View toolbar = inflater.inflate(R.layout.item_type_take_photo_layout, parent, false);
                holder = new TitleViewHolder(toolbar, listener);
                break;
            case ITEM_TYPE_PROMOTIONCARD:
                View promotion = inflater.inflate(R.layout.item_type_select_promotion_layout, parent, false);
                holder = new PromotionBannerViewHolder(context, promotion, listener);
                break;
            case ITEM_TYPE_PAYMENTCARD:
                View payment = inflater.inflate(R.layout.item_type_select_payment_history_layout, parent, false);
                holder = new PaymentViewHolder(payment, listener);
                break;
            case ITEM_TYPE_STORE_INTRO:
                View storeBanner = inflater.inflate(R.layout.item_type_select_store_intro_layout, parent, false);
                holder = new StoreBannerViewHolder(context, storeBanner, listener);
                break;
            case ITEM_TYPE_STORE_PROMOTION:
                View promotionItem = inflater.inflate(R.layout.item_type_select_store_promotion_layout, parent, false);
                holder = new PromotionViewHolder(promotionItem, listener);
                break;
            case ITEM_TYPE_STORE_DETAIL:
                View detailItem = inflater.inflate(R.layout.item_type_select_store_detail_layout, parent, false);
                holder = new DetailViewHolder(detailItem, listener);
                break;
            case ITEM_TYPE_STORE_PREVIEW_CARD:
                View preViewCard = inflater.inflate(R.layout.item_type_select_store_preview_card_layout, parent, false);
                holder = new StoreViewHolder(context, preViewCard, listener);
                break;
            case ITEM_TYPE_BUTTON:
                View buttonActivate = inflater.inflate(R.layout.item_type_reward_activate_layout, parent, false);
                holder = new RewardActivateViewHolder(context, buttonActivate, listener);
                break;
            case ITEM_TYPE_PASS_RECEIPT:
                View passReceiptCard = inflater.inflate(R.layout.item_pass_receipt_layout, parent, false);
                holder = new PassReceiptViewHolder(passReceiptCard, listener);
                break;
            // The header layout also covers any code with no case of its own, so this method
            // always returns a holder.
            case ITEM_TYPE_HEADER:
            default:
                View header = inflater.inflate(R.layout.item_type_header_layout, parent, false);
                holder = new HeaderViewHolder(context, header, listener);
                break;
        }
        return holder;
    }

    /**
     * Fills a holder that may have shown another item before. Each case therefore sets or hides
     * every view it controls, except where a switch has no branch for the value given.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding the last position is the load-more trigger. It fires before the row is filled,
        // so the listener runs even if the case below throws.
        if (position == items.size() - 1 && loadMoreListener != null)
            loadMoreListener.refresh();

        // Switching on the holder's stored type, not on the item's class, matches the cast to the
        // holder that onCreateViewHolder built for this code.
        switch (holder.getItemViewType()){
            case ITEM_TYPE_HEADER:
            default:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
                headerViewHolder.bind((HeaderItem) items.get(position));
                break;
            // Coupon rows are set up field by field from CouponModel. Several int fields choose
            // among fixed resources, and only the values listed in each switch change anything.
            case ITEM_TYPE_COUPON:
                RectCardViewHolder couponCardViewHolder = (RectCardViewHolder)holder;
                CouponModel couponModel = ((CouponItem) items.get(position)).coupon;
                // The top title shows only for a non-null, non-empty title. Otherwise it is GONE,
                // so it takes no space and its color is left unset.
                if(couponModel.title != null && !couponModel.title.isEmpty()) {
                    couponCardViewHolder.topTitle.setVisibility(View.VISIBLE);
                    couponCardViewHolder.topTitle.setText(couponModel.title);
                    // The color depends on the expired flag and is set only while the title is
                    // visible: iron when expired, cool_gray otherwise.
                    if(couponModel.expired) {
                        couponCardViewHolder.topTitle.setTextColor(ContextCompat.getColor(couponCardViewHolder.context, R.color.iron));
                    } else {
                        couponCardViewHolder.topTitle.setTextColor(ContextCompat.getColor(couponCardViewHolder.context, R.color.cool_gray));
                    }
                } else {
                    couponCardViewHolder.topTitle.setVisibility(View.GONE);
                }
                couponCardViewHolder.normalTitle.setText(couponModel.state);
                // minValue picks the color of the state line: 1 gives iron, 2 gives danger and 0
                // gives dark_navy. Any other value sets no color, so the holder keeps the color it
                // had before.
                switch (couponModel.minValue){
                    case 1:
                        couponCardViewHolder.normalTitle.setTextColor(ContextCompat.getColor(couponCardViewHolder.context, R.color.iron));
                        break;
                    case 2:
                        couponCardViewHolder.normalTitle.setTextColor(ContextCompat.getColor(couponCardViewHolder.context, R.color.danger));
                        break;
                    case 0:
                        couponCardViewHolder.normalTitle.setTextColor(ContextCompat.getColor(couponCardViewHolder.context, R.color.dark_navy));
                        break;
                }
                // The visible flag decides whether the state text is held to one line or may wrap.
                if(couponModel.visible) {
                    couponCardViewHolder.normalTitle.setSingleLine(true);
                } else {
                    couponCardViewHolder.normalTitle.setSingleLine(false);
                }
                // The params object is changed in place and is not set back on the view, so the
                // new percent applies on the row's next layout pass.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)couponCardViewHolder.normalTitle.getLayoutParams();
                // The state text takes 90% of the width only when quantity and totalCount are both
                // 0. Those are the values below that hide the icon and the arrow. With quantity 1
                // and totalCount 0 the icon shows, and the width drops to 80%.
                if(couponModel.quantity == 0 && couponModel.totalCount == 0) {
                    layoutParams.matchConstraintPercentWidth = 0.9f;
                } else {
                    layoutParams.matchConstraintPercentWidth = 0.8f;
                }

                // A non-empty code goes into detailText, and maxValue then picks its style. The
                // custom-button branch undoes this and moves the code onto rectDetailButton
                // instead.
                if(couponModel.code != null && !couponModel.code.isEmpty()) {
                    couponCardViewHolder.detailText.setVisibility(View.VISIBLE);
                    couponCardViewHolder.detailText.setText(couponModel.code);
                    couponCardViewHolder.rectDetailButton.setVisibility(View.GONE);
                    // These styles are applied after setText, and a style with its own text color
                    // overrides any color set earlier. maxValue values not listed keep the
                    // appearance the holder had before.
                    switch (couponModel.maxValue){
                        case 1:
                            couponCardViewHolder.detailText.setTextAppearance(R.style.ItemHighlightDetailTextStyle);
                            break;
                        case 2: //danger
                            couponCardViewHolder.detailText.setTextAppearance(R.style.ItemErrorDetailTextStyle);
                            break;
                        case 3:
                            couponCardViewHolder.detailText.setTextAppearance(R.style.ItemTopTitleTextStyle);
                            break;
                        case 4: //first four characters in the medium font's style
                            couponCardViewHolder.detailText.setTextAppearance(R.style.ItemNormalTitleTextStyle);
                            // The span is built on the raw code, so with code "AB12CD" the first
                            // four characters, "AB12", get the span and the rest keep the base
                            // style.
                            SpannableString spannableString = new SpannableString(couponModel.code);
                            // StyleSpan takes only the font's style flag, such as bold or normal,
                            // from getStyle(). It applies that flag and not the medium font face
                            // itself.
                            StyleSpan boldStyle = new StyleSpan(ResourcesCompat.getFont(couponCardViewHolder.context, R.font.flama_medium).getStyle());
                            spannableString.setSpan(boldStyle, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            couponCardViewHolder.detailText.setText(spannableString);
                            break;
                        case 5: //custom button
                            // detailText is cleared and made INVISIBLE, not GONE, so it keeps its
                            // layout space while the button shows the code.
                            couponCardViewHolder.detailText.setText("");
                            couponCardViewHolder.detailText.setVisibility(View.INVISIBLE);
                            couponCardViewHolder.rectDetailButton.setVisibility(View.VISIBLE);
                            couponCardViewHolder.rectDetailButton.setText(couponModel.code);
                            break;
                        case 6: //aqua
                            couponCardViewHolder.detailText.setTextAppearance(R.style.ItemAquaDetailTextStyle);
                            break;
                        case 7: //reward-discount
                            couponCardViewHolder.detailText.setTextAppearance(R.style.ItemRewardDiscountTextStyle);
                            break;
                        case 0:
                            couponCardViewHolder.detailText.setTextAppearance(R.style.ItemNormalTitleTextStyle);
                            break;
                    }
                } else {
                    // With no code, detailText keeps its space through INVISIBLE, and the button
                    // is removed entirely.
                    couponCardViewHolder.detailText.setText("");
                    couponCardViewHolder.detailText.setVisibility(View.INVISIBLE);
                    couponCardViewHolder.rectDetailButton.setVisibility(View.GONE);
                }

                // quantity picks the status icon: 1 is done, 2 is alert and 3 is warning. 0 hides
                // it, and other values leave the icon as it was.
                switch (couponModel.quantity){
                    case 1:
                        couponCardViewHolder.iconImage.setVisibility(View.VISIBLE);
                        couponCardViewHolder.iconImage.setImageResource(R.drawable.indicator_done);
                        break;
                    case 2:
                        couponCardViewHolder.iconImage.setVisibility(View.VISIBLE);
                        couponCardViewHolder.iconImage.setImageResource(R.drawable.indicator_alert);
                        break;
                    case 3:
                        couponCardViewHolder.iconImage.setVisibility(View.VISIBLE);
                        couponCardViewHolder.iconImage.setImageResource(R.drawable.indicator_warning);
                        break;
                    case 0:
                        couponCardViewHolder.iconImage.setVisibility(View.GONE);
                        break;
                }

                // Only usedCount 4 shows the mark image, and 0 hides it. Every other value leaves
                // the mark as the holder last set it.
                switch (couponModel.usedCount){
                    case 4:
                        couponCardViewHolder.markImage.setVisibility(View.VISIBLE);
                        couponCardViewHolder.markImage.setImageResource(R.drawable.gorewads_s);
                        break;
                    case 0:
                        couponCardViewHolder.markImage.setVisibility(View.GONE);
                        break;
                }

                // totalCount controls the arrow in three steps. 2 shows it, 1 hides it but keeps
                // its space, and 0 removes it.
                switch (couponModel.totalCount){
                    case 2:
                        couponCardViewHolder.arrowImage.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        couponCardViewHolder.arrowImage.setVisibility(View.INVISIBLE);
                        break;
                    case 0:
                        couponCardViewHolder.arrowImage.setVisibility(View.GONE);
                        break;
                }
                // The divider follows the enabled flag. When hidden it is GONE, so it takes no
                // space.
                int enable = couponModel.enabled ? View.VISIBLE : View.GONE;
                couponCardViewHolder.dividerView.setVisibility(enable);
                break;
            // Card rows combine text styling, a route map and an optional colored header. Later
            // steps can undo visibility set by earlier ones, so the order of the steps matters.
            case ITEM_TYPE_CARD:
                MapRouteViewHolder cardViewHolder = (MapRouteViewHolder)holder;
                CardItem cardItem = (CardItem)items.get(position);
                cardViewHolder.title.setText(cardItem.data.topTitle);
                cardViewHolder.subtitle.setText(cardItem.data.subTitle);

                // This is the same params object the view holds, so the heights assigned below
                // take effect on the next layout without a setLayoutParams call.
                ViewGroup.LayoutParams summaryLayoutParams = cardViewHolder.summaryLayout.getLayoutParams();
                // type picks the summary height, the text appearances and the default map and
                // bottom-bar visibility. Only type 3 sets the send button's text. Other types
                // leave whatever text the button already has.
                switch (cardItem.data.type){
                    case 1:
                        summaryLayoutParams.height = cardViewHolder.context.getResources().getDimensionPixelSize(R.dimen.carditem_small_top_height);
                        cardViewHolder.title.setTextAppearance(R.style.ItemTextSubTitle);
                        cardViewHolder.subtitle.setTextAppearance(R.style.ItemNormalTitleTextStyle);
                        cardViewHolder.detail.setTextAppearance(R.style.ItemCardDetailTextStyle);
                        cardViewHolder.mapView.setVisibility(View.VISIBLE);
                        cardViewHolder.bottomAdditionalLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        summaryLayoutParams.height = cardViewHolder.context.getResources().getDimensionPixelSize(R.dimen.carditem_small_top_height);
                        cardViewHolder.title.setTextAppearance(R.style.ItemCardTitleTextStyle);
                        cardViewHolder.subtitle.setTextAppearance(R.style.ItemCardSubTitleTextStyle);
                        cardViewHolder.detail.setTextAppearance(R.style.ItemCardDetailTextStyle);
                        cardViewHolder.mapView.setVisibility(View.VISIBLE);
                        cardViewHolder.bottomAdditionalLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        summaryLayoutParams.height = cardViewHolder.context.getResources().getDimensionPixelSize(R.dimen.carditem_small_top_height);
                        cardViewHolder.title.setTextAppearance(R.style.ItemCardTitleTextStyle);
                        cardViewHolder.subtitle.setTextAppearance(R.style.ItemCardSubTitleTextStyle);
                        cardViewHolder.detail.setTextAppearance(R.style.ItemCardGreenTitleTextStyle);
                        cardViewHolder.mapView.setVisibility(View.VISIBLE);
                        cardViewHolder.bottomAdditionalLayout.setVisibility(View.VISIBLE);
                        cardViewHolder.sendPayButton.setText(cardViewHolder.context.getString(R.string.trip_receipt_button_ok));
                        break;
                    case 0:
                        // largeTop is read only for type 0 to choose the large height. The label
                        // visibility set later reads the same flag for every type.
                        if(cardItem.data.largeTop) {
                            summaryLayoutParams.height = cardViewHolder.context.getResources().getDimensionPixelSize(R.dimen.carditem_large_top_height);
                        } else {
                            summaryLayoutParams.height = cardViewHolder.context.getResources().getDimensionPixelSize(R.dimen.carditem_small_top_height);
                        }
                        cardViewHolder.title.setTextAppearance(R.style.ItemCardTitleTextStyle);
                        cardViewHolder.subtitle.setTextAppearance(R.style.ItemCardSubTitleTextStyle);
                        cardViewHolder.detail.setTextAppearance(R.style.ItemCardDetailTextStyle);
                        cardViewHolder.mapView.setVisibility(View.VISIBLE);
                        cardViewHolder.bottomAdditionalLayout.setVisibility(View.GONE);
                        break;
                }

                // Detail text is set after the type's text appearance so the text survives. An
                // empty detail clears the text and stays INVISIBLE, keeping its row height.
                if(cardItem.data.detail != null && !cardItem.data.detail.isEmpty()) {
                    cardViewHolder.detail.setVisibility(View.VISIBLE);
                    cardViewHolder.detail.setText(cardItem.data.detail);
                } else {
                    cardViewHolder.detail.setText("");
                    cardViewHolder.detail.setVisibility(View.INVISIBLE);
                }

                // This color step runs after setTextAppearance, so it overrides any color the
                // chosen style carries. Only 0, 1 and 2 set a color, and any other value keeps the
                // style's color.
                switch (cardItem.data.highlightStyle) {
                    case 1:
                        cardViewHolder.detail.setTextColor(ContextCompat.getColor(cardViewHolder.context, R.color.dark_turquoise));
                        break;
                    case 2:
                        cardViewHolder.detail.setTextColor(ContextCompat.getColor(cardViewHolder.context, R.color.cool_gray));
                        break;
                    case 0:
                        cardViewHolder.detail.setTextColor(ContextCompat.getColor(cardViewHolder.context, R.color.dark_navy));
                        break;
                }

                // subdetail is hidden on every card bind, whatever the data holds.
                cardViewHolder.subdetail.setVisibility(View.GONE);

                int errorVisible = cardItem.data.outstanding ? View.VISIBLE : View.GONE;
                cardViewHolder.errorImage.setVisibility(errorVisible);

                int arrowVisible = cardItem.data.showArrow ? View.VISIBLE : View.GONE;
                cardViewHolder.arrowImage.setVisibility(arrowVisible);

                // The label shows exactly when largeTop is true, for any type.
                int labelVisible = cardItem.data.largeTop ? View.VISIBLE : View.GONE;
                cardViewHolder.label.setVisibility(labelVisible);

                if(cardItem.data.highlightText != null && !cardItem.data.highlightText.isEmpty()) {
                    cardViewHolder.highlightText.setVisibility(View.VISIBLE);
                    cardViewHolder.highlightText.setText(cardItem.data.highlightText);
                } else {
                    cardViewHolder.highlightText.setVisibility(View.GONE);
                }

                // bottomDetail is dereferenced without a null test, so this row expects it to be
                // non-null. An empty string hides the view.
                if(cardItem.data.bottomDetail.isEmpty()) {
                    cardViewHolder.bottomDetail.setVisibility(View.GONE);
                } else {
                    cardViewHolder.bottomDetail.setVisibility(View.VISIBLE);
                    cardViewHolder.bottomDetail.setText(cardItem.data.bottomDetail);
                }

                // The end pin is only chosen here and stored on the holder. serviceType 2 uses the
                // VIP pin, and 0 or any unlisted value uses the plain end pin.
                switch (cardItem.data.serviceType){
                    case 1:
                        // For serviceType 1, only scooterModelCode 401 keeps the plain end pin.
                        // Every other model code uses the dotted pin.
                        if (cardItem.data.scooterModelCode == 401) {
                            cardViewHolder.currentPin = cardViewHolder.endPin;
                        } else {
                            cardViewHolder.currentPin = cardViewHolder.endDotsPin;
                        }
                        break;
                    case 2:
                        cardViewHolder.currentPin = cardViewHolder.endVipPin;
                        break;
                    case 0:
                    default:
                        cardViewHolder.currentPin = cardViewHolder.endPin;
                        break;
                }

                // All four coordinates at exactly 0.0 count as having no route, and this hides the
                // map and bottom bar even when the type switch showed them. If any single
                // coordinate is non-zero, the route branch runs.
                if ( cardItem.data.startLatitude == 0.0 && cardItem.data.startLongitude == 0.0 &&
                        cardItem.data.endLatitude == 0.0&& cardItem.data.endLongitude == 0.0) {
                    cardViewHolder.mapView.setVisibility(View.GONE);
                    cardViewHolder.bottomAdditionalLayout.setVisibility(View.GONE);
                } else {
                    // The list always holds two points, start first and end second.
                    ArrayList<LatLng> locations = new ArrayList<>();
                    LatLng startLoc = new LatLng(cardItem.data.startLatitude, cardItem.data.startLongitude);
                    LatLng endLoc = new LatLng(cardItem.data.endLatitude, cardItem.data.endLongitude);
                    locations.add(startLoc);
                    locations.add(endLoc);
                    // The route is stored as the map view's tag before fitRouteBounds runs, so the
                    // tag holds this item's points by the time that method is called.
                    cardViewHolder.mapView.setTag(locations);
                    cardViewHolder.fitRouteBounds();
                }

                // passType 1 and 2 each set the full header (background, message, text color and
                // image) and then show it. 0 hides it, and unlisted values leave the header as it
                // was.
                switch (cardItem.data.passType){
                    case 1: //reward-discount
                        cardViewHolder.header.setBackgroundColor(ContextCompat.getColor(cardViewHolder.context, R.color.gorewards_purple));
                        cardViewHolder.headerMsg.setText(R.string.trip_header_reward_discount);
                        cardViewHolder.headerMsg.setTextColor(Color.WHITE);
                        cardViewHolder.headerImage.setImageResource(R.drawable.gorewads_s);
                        cardViewHolder.header.setVisibility(View.VISIBLE);
                        break;
                    case 2: //periodical-pass
                        cardViewHolder.header.setBackgroundColor(ContextCompat.getColor(cardViewHolder.context, R.color.aqua));
                        cardViewHolder.headerMsg.setText(R.string.receipt_pass_trip_title);
                        cardViewHolder.headerMsg.setTextColor(ContextCompat.getColor(cardViewHolder.context, R.color.navy));
                        cardViewHolder.headerImage.setImageResource(R.drawable.pass_saved);
                        cardViewHolder.header.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        cardViewHolder.header.setVisibility(View.GONE);
                        break;
                }
                break;
            // The label model's text goes on the send button.
            case ITEM_TYPE_LABEL:
                SendButtonViewHolder buttonViewHolder = (SendButtonViewHolder)holder;
                LabelModel labelModel = (LabelModel)items.get(position);
                buttonViewHolder.sendButton.setText(labelModel.text);
                // Only count 1 switches the button to the cancel style and grey background. Other
                // counts apply no style here, so a recycled button keeps whatever style it had.
                if(labelModel.count == 1) {
                    buttonViewHolder.sendButton.setTextAppearance(R.style.TopPanelTextCancelStyle);
                    buttonViewHolder.sendButton.setBackgroundResource(R.drawable.btn_round_grey);
                }
                break;
            // Coupon-card rows show dates, state and code. Every bind ends by folding the bottom
            // detail section closed.
            case ITEM_TYPE_COUPONCARD:
                CouponViewHolder vipCardViewHolder = (CouponViewHolder)holder;
                CouponCardItem couponCardItem = (CouponCardItem)items.get(position);
                vipCardViewHolder.title.setText(couponCardItem.getData().getTitle());
                // The code view is cleared on each bind. This case never puts the code into it,
                // and the code goes to bottomDetail further down.
                vipCardViewHolder.code.setText(null);

                vipCardViewHolder.expiredText.setText(couponCardItem.getData().getExpiredDate());
                // Both branches build the same shape, the title string, a space, then start " - "
                // end, and differ only in the title resource. With start S and end E the text
                // reads "<title> S - E".
                if(couponCardItem.isPromotion()) {
                    String title = vipCardViewHolder.context.getString(R.string.promotion_duration_title);
                    String datePeriod = title + " " + couponCardItem.getData().getDurationStartTime() + " - " + couponCardItem.getData().getDurationEndTime();
                    vipCardViewHolder.durationText.setText(datePeriod);
                } else {
                    String title = vipCardViewHolder.context.getString(R.string.coupon_card_valid_duration);
                    String datePeriod = title + " " + couponCardItem.getData().getDurationStartTime() + " - " + couponCardItem.getData().getDurationEndTime();
                    vipCardViewHolder.durationText.setText(datePeriod);
                }

                // The state text shows only when non-null and non-empty. Otherwise it is GONE.
                if(couponCardItem.getData().getStateText() != null && !couponCardItem.getData().getStateText().isEmpty()) {
                    vipCardViewHolder.state.setVisibility(View.VISIBLE);
                    vipCardViewHolder.state.setText(couponCardItem.getData().getStateText());
                } else {
                    vipCardViewHolder.state.setVisibility(View.GONE);
                }

                // bottomDetail is set to null, not left alone, when there is no code. This wipes
                // text left from the holder's previous item.
                if(couponCardItem.getData().getCode() != null && !couponCardItem.getData().getCode().isEmpty()) {
                    vipCardViewHolder.bottomDetail.setText(couponCardItem.getData().getCode());
                } else {
                    vipCardViewHolder.bottomDetail.setText(null);
                }

                // expiredColorType 1 gives dark_aqua and 0 gives cool_gray. Other values keep the
                // previous color.
                switch (couponCardItem.getData().getExpiredColorType()){
                    case 1:
                        vipCardViewHolder.expiredText.setTextColor(vipCardViewHolder.context.getResources().getColor(R.color.dark_aqua, null));
                        break;
                    case 0:
                        vipCardViewHolder.expiredText.setTextColor(vipCardViewHolder.context.getResources().getColor(R.color.cool_gray, null));
                        break;
                }

                // Only a null promotion info hides the view, and it stays INVISIBLE to keep its
                // space. An empty string still counts as present and is shown.
                if(couponCardItem.getData().getPromotionInfo() == null) {
                    vipCardViewHolder.promotionInfo.setVisibility(View.INVISIBLE);
                } else {
                    vipCardViewHolder.promotionInfo.setVisibility(View.VISIBLE);
                    vipCardViewHolder.promotionInfo.setText(couponCardItem.getData().getPromotionInfo());
                }

                // The URL is stored on the holder for the holder's own use. This adapter never
                // reads it back.
                vipCardViewHolder.moreInfoUrl = couponCardItem.getData().getMoreInfoUrl();

                // Only promotion items set this image. Non-promotion items keep whatever image the
                // layout or an earlier bind left.
                if(couponCardItem.isPromotion()) {
                    vipCardViewHolder.couponImage.setImageResource(R.drawable.promotion_graphic);
                }

                // Collapse reset: a reused holder may have been left expanded. The section height
                // is forced to 0, the arrow is turned back to 0 degrees and the expanded flag is
                // cleared, so every bind starts folded.
                ViewGroup.LayoutParams constraintLayoutParams = vipCardViewHolder.bottomDetailLayout.getLayoutParams();
                constraintLayoutParams.height = 0;
                // requestLayout is needed because the height was changed on the existing params
                // object, and the view does not re-measure on its own.
                vipCardViewHolder.bottomDetailLayout.requestLayout();
                vipCardViewHolder.arrowDownButton.setRotation(0.0f);
                vipCardViewHolder.expanded = false;
                break;
            // Mission rows depend on model.state. Each of the four listed states sets the same set
            // of views, so switching between states on a recycled holder leaves no leftover
            // visibility.
            case ITEM_TYPE_MISSIONCARD:
                MissionViewHolder missionCardViewHolder = (MissionViewHolder)holder;
                MissionItem missionItem = (MissionItem)items.get(position);
                missionCardViewHolder.topTitle.setText(missionItem.model.endTimeText);
                missionCardViewHolder.title.setText(missionItem.model.title);

                // States 1, 2, 3 and 0 each have their own branch. A state outside these sets
                // nothing, and the row keeps its previous look apart from the two titles set
                // above.
                switch (missionItem.model.state){
                    case 1://ing
                        missionCardViewHolder.detailButton.setVisibility(View.GONE);
                        missionCardViewHolder.moreActionButton.setVisibility(View.VISIBLE);
                        missionCardViewHolder.conditionText.setVisibility(View.GONE);
                        missionCardViewHolder.progressView.setVisibility(View.VISIBLE);
                        // The max is set before the progress so that the progress is checked
                        // against this mission's max, not the previous one.
                        missionCardViewHolder.progressView.setMax(missionItem.model.missionValue);
                        // The cast truncates toward zero, so a progressValue of 2.7 shows as 2 out
                        // of missionValue.
                        missionCardViewHolder.progressView.setProgress((int) missionItem.model.progressValue);

                        // missionType picks the icon inside the progress view. 1 and 2 have their
                        // own icons, and any other value uses the same icon as 0.
                        switch (missionItem.model.missionType){
                            case 1: //distance
                                missionCardViewHolder.progressView.setAttributeResourceId(R.drawable.mission_type_distance);
                                break;
                            case 2: //swap
                                missionCardViewHolder.progressView.setAttributeResourceId(R.drawable.mission_type_swap);
                                break;
                            case 0: //times
                            default:
                                missionCardViewHolder.progressView.setAttributeResourceId(R.drawable.mission_type_times);
                                break;
                        }

                        missionCardViewHolder.progressView.setInnerTopText(missionItem.model.subtitle);

                        // rewardType 1 uses the pass image and title. Every other value uses the
                        // coupon image and title.
                        switch (missionItem.model.rewardType){
                            case 1://pass
                                missionCardViewHolder.rewardImage.setImageResource(R.drawable.reward_pass);
                                missionCardViewHolder.rewardTitle.setText(missionCardViewHolder.context.getString(R.string.mission_reward_gosharepass_title));
                                break;
                            case 0://coupon
                            default:
                                missionCardViewHolder.rewardImage.setImageResource(R.drawable.reward_coupon);
                                missionCardViewHolder.rewardTitle.setText(missionCardViewHolder.context.getString(R.string.mission_reward_coupon_title));
                                break;
                        }

                        missionCardViewHolder.rewardValue.setText(missionItem.model.rewardText);
                        missionCardViewHolder.startTimeText.setVisibility(View.VISIBLE);
                        missionCardViewHolder.startTimeText.setText(missionItem.model.startTimeText);
                        missionCardViewHolder.startButton.setVisibility(View.GONE);
                        break;
                    // State 2 swaps the progress view for the condition text and marks the reward
                    // done. The title still follows rewardType.
                    case 2://success
                        missionCardViewHolder.detailButton.setVisibility(View.GONE);
                        missionCardViewHolder.moreActionButton.setVisibility(View.GONE);
                        missionCardViewHolder.conditionText.setVisibility(View.VISIBLE);
                        missionCardViewHolder.conditionText.setText(missionItem.model.subtitle);
                        missionCardViewHolder.progressView.setVisibility(View.GONE);
                        missionCardViewHolder.rewardImage.setImageResource(R.drawable.reward_done);

                        switch (missionItem.model.rewardType){
                            case 1://pass
                                missionCardViewHolder.rewardTitle.setText(missionCardViewHolder.context.getString(R.string.mission_reward_gosharepass_title));
                                break;
                            case 0://coupon
                            default:
                                missionCardViewHolder.rewardTitle.setText(missionCardViewHolder.context.getString(R.string.mission_reward_coupon_title));
                                break;
                        }

                        missionCardViewHolder.rewardValue.setText(missionItem.model.rewardText);
                        missionCardViewHolder.startTimeText.setVisibility(View.GONE);
                        missionCardViewHolder.startButton.setVisibility(View.GONE);
                        break;
                    // State 3 matches state 2 except for the expired reward image.
                    case 3://expired
                        missionCardViewHolder.detailButton.setVisibility(View.GONE);
                        missionCardViewHolder.moreActionButton.setVisibility(View.GONE);
                        missionCardViewHolder.conditionText.setVisibility(View.VISIBLE);
                        missionCardViewHolder.conditionText.setText(missionItem.model.subtitle);
                        missionCardViewHolder.progressView.setVisibility(View.GONE);
                        missionCardViewHolder.rewardImage.setImageResource(R.drawable.reward_expired);
                        switch (missionItem.model.rewardType){
                            case 1:
                                missionCardViewHolder.rewardTitle.setText(missionCardViewHolder.context.getString(R.string.mission_reward_gosharepass_title));
                                break;
                            case 0:
                            default:
                                missionCardViewHolder.rewardTitle.setText(missionCardViewHolder.context.getString(R.string.mission_reward_coupon_title));
                                break;
                        }
                        missionCardViewHolder.rewardValue.setText(missionItem.model.rewardText);
                        missionCardViewHolder.startTimeText.setVisibility(View.GONE);
                        missionCardViewHolder.startButton.setVisibility(View.GONE);
                        break;
                    // State 0 shows the detail button and the condition text. Only this state can
                    // show the start button.
                    case 0:
                        missionCardViewHolder.detailButton.setVisibility(View.VISIBLE);
                        missionCardViewHolder.moreActionButton.setVisibility(View.GONE);
                        missionCardViewHolder.conditionText.setVisibility(View.VISIBLE);
                        missionCardViewHolder.conditionText.setText(missionItem.model.subtitle);
                        missionCardViewHolder.progressView.setVisibility(View.GONE);


                        // Both branches set the reward_coupon image, and only the title changes
                        // with rewardType.
                        switch (missionItem.model.rewardType){
                            case 1:
                                missionCardViewHolder.rewardImage.setImageResource(R.drawable.reward_coupon);
                                missionCardViewHolder.rewardTitle.setText(missionCardViewHolder.context.getString(R.string.mission_reward_gosharepass_title));
                                break;
                            case 0:
                            default:
                                missionCardViewHolder.rewardImage.setImageResource(R.drawable.reward_coupon);
                                missionCardViewHolder.rewardTitle.setText(missionCardViewHolder.context.getString(R.string.mission_reward_coupon_title));
                                break;
                        }
                        missionCardViewHolder.rewardValue.setText(missionItem.model.rewardText);
                        missionCardViewHolder.startTimeText.setVisibility(View.GONE);
                        // The start button follows startable, and it is hidden in every other
                        // state.
                        if(missionItem.model.startable){
                            missionCardViewHolder.startButton.setVisibility(View.VISIBLE);
                        } else {
                            missionCardViewHolder.startButton.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            // The title row takes its top text from the first element of the toolbar pair and its
            // normal text from the second.
            case ITEM_TYPE_TOOLBAR:
                TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
                ToolbarItem toolbarItem = (ToolbarItem)items.get(position);
                titleViewHolder.topTitle.setText(toolbarItem.toolbar.first);
                titleViewHolder.normalTitle.setText(toolbarItem.toolbar.second);
                break;
            case ITEM_TYPE_PROMOTIONCARD:
                PromotionBannerViewHolder promotionBannerViewHolder = (PromotionBannerViewHolder)holder;
                PromotionItem promotionItem = (PromotionItem)items.get(position);
                promotionBannerViewHolder.items.clear();
                throw null;
            case ITEM_TYPE_PAYMENTCARD:
                PaymentViewHolder paymentViewHolder = (PaymentViewHolder)holder;
                PaymentHistoryItem paymentHistoryItem = (PaymentHistoryItem)items.get(position);
                throw null ;
            case ITEM_TYPE_STORE_INTRO:
                StoreBannerViewHolder storeBannerViewHolder = (StoreBannerViewHolder)holder;
                StoreIntroItem storeIntroItem = (StoreIntroItem)items.get(position);
                throw null ;
            case ITEM_TYPE_STORE_PROMOTION:
                PromotionViewHolder promotionViewHolder = (PromotionViewHolder)holder;
                StorePromotionItem storePromotionItem = (StorePromotionItem)items.get(position);
                throw null ;
            case ITEM_TYPE_STORE_DETAIL:
                DetailViewHolder detailViewHolder = (DetailViewHolder)holder;
                StoreDetailItem storeDetailItem = (StoreDetailItem)items.get(position);
                throw null ;
            case ITEM_TYPE_STORE_PREVIEW_CARD:
                StoreViewHolder storeViewHolder = (StoreViewHolder)holder;
                StorePreviewCardItem storePreviewCardItem = (StorePreviewCardItem)items.get(position);
                throw null ;
            case ITEM_TYPE_BUTTON:

                break;
            // Pass receipt rows copy title, subtitle and amount straight from the item.
            case ITEM_TYPE_PASS_RECEIPT:
                PassReceiptViewHolder passReceiptViewHolder = (PassReceiptViewHolder)holder;
                PassReceiptItem passReceiptItem = (PassReceiptItem)items.get(position);
                {
                    passReceiptViewHolder.title.setText(passReceiptItem.title);
                    passReceiptViewHolder.subtitle.setText(passReceiptItem.subtitle);
                    // The amount has a "$" prefix, so an amount of 120 shows "$120".
                    passReceiptViewHolder.amount.setText("$" + passReceiptItem.amount);
                }
                break;
        }
    }

    /**
     * Runs when a holder leaves the screen and goes back to the pool, before it is bound to
     * another item.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only card rows hold a map. Every other type has nothing to release here.
        if(holder.getItemViewType() == ITEM_TYPE_CARD) {
            MapRouteViewHolder cardViewHolder = (MapRouteViewHolder)holder;
            // googleMap stays null until the holder's map is ready, so a card recycled before that
            // point skips the cleanup.
            if (cardViewHolder.googleMap != null) {
                // Cleared, and map type 0 leaves the recycled map without tiles.
                cardViewHolder.googleMap.clear();
                cardViewHolder.googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
            }
        }
    }
}
