/*
 * Binds the card-payment layout to fixed view references and binds no data of its own. The public
 * constructor maps the inflated hierarchy into 35 slots, and the private constructor casts 25 of
 * them into the base class fields. It then sets the dirty flag and requests a rebind, but
 * executeBindings only clears that flag, so each rebind just turns hasPendingBindings back to
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.base.custom.HyperlinkTextView;

public final class CardPaymentBinding extends CardPaymentBindingBase
{
  /**
   * Maps layout ids to slot indices. Slots 0 and 1 are not listed here; the private constructor
   * reads them as the coordinator and root layouts. Slots 7, 8, 10, 12, 14, 18, 19, 24, 27 and 28
   * are mapped but never passed to the base class.
   */
  public static final SparseIntArray viewIds;
  /**
   * Java runs field initializers before the rest of the constructor body, so the constructor's
   * write of 2 replaces this all-ones value.
   */
  public long mDirtyFlags = -1L;

  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIds = localSparseIntArray;
    localSparseIntArray.put(R.id.payment_back_button, 2);
    viewIds.put(R.id.payment_skip_button, 3);
    viewIds.put(R.id.progress_bar, 4);
    viewIds.put(R.id.payment_title, 5);
    viewIds.put(R.id.payment_description_textview, 6);
    viewIds.put(R.id.card_number_section_textview, 7);
    viewIds.put(R.id.card_number_layout, 8);
    viewIds.put(R.id.card_number_1_edittext, 9);
    viewIds.put(R.id.card_number_bar_1, 10);
    viewIds.put(R.id.card_number_2_edittext, 11);
    viewIds.put(R.id.card_number_bar_2, 12);
    viewIds.put(R.id.card_number_3_edittext, 13);
    viewIds.put(R.id.card_number_bar_3, 14);
    viewIds.put(R.id.card_number_4_edittext, 15);
    viewIds.put(R.id.card_type_image_view, 16);
    viewIds.put(R.id.card_error_image_view, 17);
    viewIds.put(R.id.expiry_date_section_textview, 18);
    viewIds.put(R.id.expiry_date_layout, 19);
    viewIds.put(R.id.due_month_edittext, 20);
    viewIds.put(R.id.due_year_edittext, 21);
    viewIds.put(R.id.expiry_error_image_view, 22);
    viewIds.put(R.id.cvv_section_textview, 23);
    viewIds.put(R.id.ccv_layout, 24);
    viewIds.put(R.id.cvv_edittext, 25);
    viewIds.put(R.id.ccv_error_image_view, 26);
    viewIds.put(R.id.tv_title_card_holder, 27);
    viewIds.put(R.id.layout_card_holder, 28);
    viewIds.put(R.id.edt_card_holder, 29);
    viewIds.put(R.id.iv_card_holder_error, 30);
    viewIds.put(R.id.payment_error_textview, 31);
    viewIds.put(R.id.kyc_description_textview, 32);
    viewIds.put(R.id.finish_payment_btn, 33);
    viewIds.put(R.id.focus_dummy_layout, 34);
  }

  /**
   * 35 slots cover indices 0 through 34, the highest being focus_dummy_layout at 34.
   */
  public CardPaymentBinding(DataBindingComponent paramBindingComponent, View paramView)
  {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 35, null, viewIds));
  }

  // The layout's views are mapped once and shared by all the arguments below.
  private CardPaymentBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    super(paramBindingComponent, paramView, (ImageView)bindings[17], (EditText)bindings[9], (EditText)bindings[11], (EditText)bindings[13], (EditText)bindings[15], (ImageView)bindings[16], (ImageView)bindings[26], (ConstraintLayout)bindings[1], (CoordinatorLayout)bindings[0], (EditText)bindings[25], (TextView)bindings[23], (EditText)bindings[20], (EditText)bindings[21], (EditText)bindings[29], (ImageView)bindings[22], (Button)bindings[33], (RelativeLayout)bindings[34], (ImageView)bindings[30], (HyperlinkTextView)bindings[32], (View)bindings[2], (TextView)bindings[6], (TextView)bindings[31], (View)bindings[3], (TextView)bindings[5], (View)bindings[4]);
    this.rootLayout.setTag(null);
    this.coordinatorRoot.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, so code holding only the view
    // can get the binding back.
    paramView.setTag(R.id.dataBinding, this);
    synchronized (this)
    {
      // Any nonzero value keeps hasPendingBindings true until executeBindings runs. 2 is also the
      // value invalidateAll writes.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  /**
   * Always false, because the base passes zero observed fields to ViewDataBinding.
   */
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  /**
   * Left empty, so the base class's reset hook changes no views here.
   */
  @Override
  public final void onPaymentReset()
  {
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * Accepts no variable: returns false for any id or value.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
